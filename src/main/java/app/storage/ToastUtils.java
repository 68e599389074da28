/*
 * Shows toasts one at a time. Each show cancels the previous toast, builds a new one on the
 * application context and, through reflection on Toast's private mTN object, replaces its internal
 * Handler with a SafeToastHandler. That wrapper catches exceptions thrown while a toast message is
 * dispatched and prints them instead of letting them propagate. The reflective lookup runs once in
 * the static block, and if it fails, toasts are shown without the wrapper.
 */
package app.storage;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import app.startup.BaseApplication;

import java.lang.reflect.Field;

/**
 * toast
 */
public class ToastUtils {
    public static Toast currentToast;
    public static Field tnField;
    public static Field handlerField;

    static {
        try {
            // If mTN is absent the exception is printed, tnField stays null, and show skips the
            // wrapping.
            tnField = Toast.class.getDeclaredField("mTN");
            if (tnField != null) {
                tnField.setAccessible(true);
                handlerField = tnField.getType().getDeclaredField("mHandler");
                handlerField.setAccessible(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void show(String message, int duration) {
        try {
            Context context = BaseApplication.instance;
            // Cancelling first means a rapid series of calls shows only the latest message.
            if (currentToast != null) currentToast.cancel();
            currentToast = Toast.makeText(context.getApplicationContext(), message, duration);
            try {
                if (tnField != null) {
                    Object tn = tnField.get(currentToast);
                    Handler preHandler = (Handler) handlerField.get(tn);
                    handlerField.set(tn, new SafeToastHandler(preHandler));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            currentToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showShort(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static class SafeToastHandler extends Handler {
        public Handler target;

        public SafeToastHandler(Handler target) {
            this.target = target;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                // super.dispatchMessage ends in handleMessage below, which forwards to the
                // original handler, so an exception thrown there is caught here.
                super.dispatchMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            if (target != null) target.handleMessage(msg);
        }
    }
}
