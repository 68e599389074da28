/*
 * Agreement dialog listener that only keeps a reference to the splash activity and overrides none
 * of the listener's methods.
 */
package app.splash;

import com.fennovel.kmwnl.splash.SplashActivity;

import app.dialog.agreement.AgreementDialog;

public class SplashNavigator implements AgreementDialog.AgreementListener {
    public final SplashActivity activity;

    public SplashNavigator(SplashActivity activity) {
        this.activity = activity;
    }
}
