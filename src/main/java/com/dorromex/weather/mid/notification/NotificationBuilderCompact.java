/*
 * Notification builder that registers its channel on construction and lets the compat setters
 * override the plain ones. smallIconStage and colorStage record the highest level applied, and
 * each setter writes only when its level is above the recorded one.
 */
package com.dorromex.weather.mid.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.ColorInt;
import androidx.core.app.NotificationCompat;

public class NotificationBuilderCompact extends NotificationCompat.Builder {
    public int smallIconStage;
    public int colorStage;

    public NotificationBuilderCompact(Context context) {
        super(context, "com.qiguan.handwnl.weather");
        // Channels exist only from Android O. Creating an id that already exists does not add a
        // second channel, so building repeatedly is allowed; failures are printed and the builder
        // stays usable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                NotificationChannel notificationChannel = new NotificationChannel("com.qiguan.handwnl.weather", "天气通知", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setShowBadge(true);
                notificationChannel.enableLights(true);
                notificationChannel.enableVibration(false);//是否要震动
                notificationChannel.setSound(null, null);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.createNotificationChannel(notificationChannel);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public NotificationBuilderCompact setSmallIcon(int icon) {
        // BASE is 1, so only the first plain call, made while the stage is 0, applies. For
        // example, setSmallIcon(a) sets a, setSmallIconCompat(b) then raises the stage to 21 and
        // sets b, and a later setSmallIcon(c) is ignored.
        if (Build.VERSION_CODES.BASE > smallIconStage) {
            smallIconStage = Build.VERSION_CODES.BASE;
            return (NotificationBuilderCompact) super.setSmallIcon(icon);
        }
        return this;
    }

    @Override
    public NotificationCompat.Builder setColor(@ColorInt int argb) {
        // SDK_INT is always at least BASE, so only the stage test decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BASE) {
            if (Build.VERSION_CODES.BASE > colorStage) {
                colorStage = Build.VERSION_CODES.BASE;
                return super.setColor(argb);
            }
        }
        return this;

    }

    public NotificationBuilderCompact setSmallIconCompat(int icon) {
        // LOLLIPOP is 21, so this overrides any plain setSmallIcon, but only its own first call
        // applies.
        if (Build.VERSION_CODES.LOLLIPOP > smallIconStage) {
            smallIconStage = Build.VERSION_CODES.LOLLIPOP;
            return (NotificationBuilderCompact) super.setSmallIcon(icon);
        }
        return this;
    }

    public NotificationBuilderCompact setColorCompat(@ColorInt int argb) {
        // Color follows the same rule: this wins over setColor, and only its first call takes
        // effect.
        if (Build.VERSION_CODES.LOLLIPOP > colorStage) {
            colorStage = Build.VERSION_CODES.LOLLIPOP;
            return (NotificationBuilderCompact) super.setColor(argb);
        }
        return this;
    }
}
