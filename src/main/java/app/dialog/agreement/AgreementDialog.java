/*
 * Shows a full-screen agreement dialog whose two buttons decide whether startup goes on. onCreate
 * inflates the layout, wires both buttons and, if body text was given, turns two bracketed titles
 * built from the company name into LinkSpans. Both buttons act through listener, which they cast
 * to SplashNavigator: cancel finishes its activity, while confirm starts data fetches, the
 * permission request, a preference write and SDK setup. Callers must assign listener before the
 * user taps a button.
 */
package app.dialog.agreement;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fennovel.kmwnl.splash.SplashActivity;

import ad.manager.AdManager;
import app.startup.BaseApplication;
import app.startup.ColorRes;
import app.startup.IdRes;
import app.startup.LayoutRes;
import app.startup.StyleRes;
import app.storage.DimenUtils;
import app.splash.SplashNavigator;
import app.calendar.data.HolidayRepository;
import app.prefs3.SpUtil;
import app.base.common.utils.DisplayUtils;

public class AgreementDialog extends Dialog {

    /**
     * These view references stay null until onCreate runs on the first show or create call.
     */
    public Button confirmButton;
    public TextView cancelButton;
    public TextView titleView;
    public TextView contentView;


    /**
     * Used as the body text: onCreate searches it for the two agreement titles and displays it
     * with link spans.
     */
    public String appName;
    /**
     * Only used to build the two bracketed titles searched for in appName.
     */
    public String companyName;
    public Activity activity;
    /**
     * Must be a SplashNavigator, because both button handlers cast it; when null, the buttons only
     * dismiss and report their event.
     */
    public AgreementListener listener;

    public AgreementDialog(@NonNull Activity context, String appName, String companyName) {
        super(context, StyleRes.full_screen_dialog);
        this.appName = appName;
        this.companyName = companyName;
        activity =  context;
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.base_lib_dialog_agreement);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        confirmButton = findViewById(IdRes.bt_confirm);
        cancelButton = findViewById(IdRes.tv_cancel);
        titleView = findViewById(IdRes.tv_title);
        contentView = findViewById(IdRes.tv_content);
        // With back press and outside touches blocked, the two buttons are the only user actions
        // that close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgreementDialog.this.dismiss();
                // Declining finishes the navigator's activity, after the dialog has been
                // dismissed.
                AgreementListener listener = AgreementDialog.this.listener;
                if (null != listener) {
                    ((SplashNavigator) listener).activity.finish();
                }
                DisplayUtils.onEvent("agreement_cancel");
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgreementDialog.this.dismiss();
                AgreementListener listener = AgreementDialog.this.listener;
                if (null != listener) {
                    // the listener is expected to be the splash screen's navigator
                    SplashNavigator navigator = (SplashNavigator) listener;
                    // Runs only when a listener is set, in this order: holiday fetch, ad config
                    // fetch, permission request on the navigator's activity, false written under
                    // sp_key_agreement, then SDK setup.
                    HolidayRepository.getInstance().fetchHolidays();
                    AdManager.getInstance().fetchConfig();
                    SplashActivity.startPermissionRequest(navigator.activity);
                    SpUtil.putBoolean("sp_key_agreement", false);
                    BaseApplication.instance.initSdk();
                }
                // Reported whether or not a listener was set, so the event fires even when no
                // startup work ran.
                DisplayUtils.onEvent("agreement_confirm");
            }
        });

        // With null text, the layout's own content is kept and no links are added.
        if (null != appName) {
            try {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(appName);
                String text1 = "《" + companyName + "用户协议》";
                // indexOf returns -1 when a title is absent, so setSpan throws. The catch then
                // skips setText, which leaves the layout text in place without links.
                int text1Index = appName.indexOf(text1);
                // For companyName "X", the title "《X用户协议》" has seven characters; if it starts at
                // 10, the span covers 10 to 17 with the end exclusive.
                int end1Index = text1Index + text1.length();
                spannableStringBuilder.setSpan(new LinkSpan("http://www.provider.example/user/app"), text1Index, end1Index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                String text2 = "《" + companyName + "隐私政策》";
                int text2Index = appName.indexOf(text2);
                int end2Index = text2Index + text2.length();
                spannableStringBuilder.setSpan(new LinkSpan("http://www.provider.example/privacy/app"), text2Index, end2Index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // LinkMovementMethod passes taps on the TextView to the ClickableSpans; without
                // it, the links show but do not respond.
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
                contentView.setText(spannableStringBuilder);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Inner span that navigates via ARouter to the /base/h5 route, with its URL as the "url"
     * string extra.
     */
    public class LinkSpan extends ClickableSpan {
        public String url;

        public LinkSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // A null or empty URL makes the tap do nothing.
            if (!TextUtils.isEmpty(url)) {
                ARouter.getInstance().build("/base/h5")
                        .withString("url", url)
                        .navigation();
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Does not call super, so ClickableSpan's default link colour and underline are not
            // applied; only the shallowBlue colour is set.
            if (ds != null) {
                ds.setColor(DimenUtils.getColor(ColorRes.shallowBlue));
            }
        }
    }

    /**
     * Declares no methods; the dialog only checks it for null and casts it to SplashNavigator.
     */
    public interface AgreementListener {
    }

}
