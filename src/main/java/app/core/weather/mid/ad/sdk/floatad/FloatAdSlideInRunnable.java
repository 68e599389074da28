/*
 * When run, slides a floating ad back in from the left edge while fading it in.
 */
package app.core.weather.mid.ad.sdk.floatad;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import com.dorromex.weather.mid.ad.sdk.floatad.WeatherFloatAdView;

public class FloatAdSlideInRunnable implements Runnable {
    public final WeatherFloatAdView adView;

    public FloatAdSlideInRunnable(WeatherFloatAdView adView) {
        this.adView = adView;
    }

    @Override
    public void run() {
        WeatherFloatAdView floatAdView = this.adView;
        // 仅在广告完全移出左侧屏幕时执行滑入动画
        if (floatAdView.getTranslationX() == (float) (-floatAdView.getWidth()) && floatAdView.getWidth() >= 50) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(ObjectAnimator.ofFloat(floatAdView, "alpha", 0.3f, 1f).setDuration(500L),
                    ObjectAnimator.ofFloat(floatAdView, "translationX", floatAdView.getTranslationX(), floatAdView.getTranslationX() + floatAdView.getWidth()).setDuration(500L));
            animatorSet.addListener(new FloatAdSlideInAnimatorListener(floatAdView));
            animatorSet.start();
        }

    }
}
