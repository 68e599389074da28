/*
 * Receives a broadcast, logs its action, and for the notification_clicked action opens
 * MainActivity with a Notification extra of yunshi; other actions are only logged.
 */
package com.fennovel.kmwnl.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fennovel.kmwnl.home.MainActivity;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action= intent.getAction();
        Log.e("====",action);
        switch (action) {
            case "notification_clicked":// 点击事件
                Intent yunshi = new Intent(context , MainActivity.class);
                yunshi.putExtra("Notification" , "yunshi");
                // A receiver's context is not an activity, so the activity must be started in a
                // new task.
                yunshi.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(yunshi);
                break;
        }
    }
}
