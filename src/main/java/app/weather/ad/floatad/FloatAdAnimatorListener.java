package app.weather.ad.floatad;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dorromex.weather.mid.ad.sdk.floatad.WeatherFloatAdView;

/**
 * Leaves the float ad fully out (faded, one width to the left) when its slide-out ends or is
 * cancelled, which is where FloatAdSlideInRunnable expects it.
 */
public class FloatAdAnimatorListener extends AnimatorListenerAdapter {
    public final WeatherFloatAdView adView;

    public FloatAdAnimatorListener(WeatherFloatAdView adView) {
        this.adView = adView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        adView.setAlpha(0.3f);
        adView.setTranslationX(-adView.getWidth());
    }
}
