// Stand-in helper shared by the GDT, Pangle (TT) and Baidu ad SDK stand-ins (SDKs not served): the plain placeholder ad they show, and their callbacks posted on the main looper.
package standin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdPlaceholder {

    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** A splash ad ends (dismissed / time over) this long after it is shown. */
    public static final long SPLASH_MILLIS = 3000;

    private AdPlaceholder() {
    }

    /** A place id the stand-in cannot serve: the SDK reports a failure. */
    public static boolean cannotServe(String placeId) {
        return TextUtils.isEmpty(placeId);
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** Fills frame with the ad text (click = ad click) and, if onClose is given, a close button. */
    public static FrameLayout fill(FrameLayout frame, String sdk, String placeId, Runnable onClick, Runnable onClose) {
        Context context = frame.getContext();
        TextView ad = new TextView(context);
        ad.setText("广告 · " + sdk + " (" + placeId + ")");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.rgb(0x5D, 0x40, 0x37));
        ad.setMinHeight((int) (64 * context.getResources().getDisplayMetrics().density));
        ad.setOnClickListener(v -> onClick.run());
        frame.setBackgroundColor(Color.rgb(0xFF, 0xE0, 0x82));
        frame.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (onClose != null) {
            TextView close = new TextView(context);
            close.setText("关闭");
            close.setPadding(16, 8, 16, 8);
            close.setOnClickListener(v -> onClose.run());
            frame.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        }
        return frame;
    }

    public static FrameLayout view(Context context, String sdk, String placeId, Runnable onClick, Runnable onClose) {
        return fill(new FrameLayout(context), sdk, placeId, onClick, onClose);
    }

    /** An interstitial: the placeholder in a dialog; its close button or back dismisses it and calls onClose. */
    public static Dialog dialog(Activity activity, String sdk, String placeId, Runnable onClick, Runnable onClose) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view(activity, sdk, placeId, onClick, dialog::dismiss));
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        return dialog;
    }
}
