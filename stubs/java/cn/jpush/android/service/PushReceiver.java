// Stand-in for the JPush SDK (not served): shows a push that arrives (unless push is stopped) as a notification,
// and hands a tap on it, with the push's extra JSON, to the app's handler PushManager.handleNotificationClick.
package cn.jpush.android.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cn.jpush.android.api.JPushInterface;

import app.push.callback.PushManager;

public class PushReceiver extends BroadcastReceiver {
    static final String CHANNEL = "jpush";
    static int notificationId;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            // Unlike the JPush SDK, a library that cannot call into this app's code, this stub
            // passes a tapped notification's extra JSON directly to the app's own PushManager.
            PushManager.getInstance().handleNotificationClick(context, intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction()) && !JPushInterface.isPushStopped(context)) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL, "推送", NotificationManager.IMPORTANCE_HIGH));
                builder = new Notification.Builder(context, CHANNEL);
            } else {
                builder = new Notification.Builder(context);
            }
            Intent opened = new Intent(intent).setAction(JPushInterface.ACTION_NOTIFICATION_OPENED).setClass(context, PushReceiver.class);
            int id = ++notificationId;
            manager.notify(id, builder.setSmallIcon(android.R.drawable.ic_popup_reminder)
                    .setContentTitle(intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE))
                    .setContentText(intent.getStringExtra(JPushInterface.EXTRA_ALERT))
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getBroadcast(context, id, opened, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                    .build());
        }
    }
}
