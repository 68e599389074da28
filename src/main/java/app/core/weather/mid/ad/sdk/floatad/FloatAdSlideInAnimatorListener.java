package app.core.weather.mid.ad.sdk.floatad;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dorromex.weather.mid.ad.sdk.floatad.WeatherFloatAdView;

/**
 * Leaves the float ad fully shown when its slide-in ends or is cancelled.
 */
public class FloatAdSlideInAnimatorListener extends AnimatorListenerAdapter {
    public final WeatherFloatAdView adView;

    public FloatAdSlideInAnimatorListener(WeatherFloatAdView adView) {
        this.adView = adView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        adView.setAlpha(1f);
        adView.setTranslationX(0f);
    }
}
