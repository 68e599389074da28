/*
 * Drives the weather page's floating ad and broadcasts scroll events while the list scrolls. When
 * scrolling stops, the ad's slide-in is rescheduled for one second later. When any other scroll
 * state arrives while the ad is fully shown, the ad slides left by its width and fades. Each
 * scroll-state change publishes a ModeHolder with the panel state, and each scroll step publishes
 * an OffsetHolder with the fragment's running offset, both through DisposableManager's shared
 * subject.
 */
package app.weather.home.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.dorromex.weather.mid.ad.sdk.floatad.WeatherFloatAdView;
import com.dorromex.weather.module.weather.WeatherPageFragment;

import app.core.base.dialog.panel.PanelStates;
import app.storage.DisposableManager;
import app.weather.ad.floatad.FloatAdAnimatorListener;
import app.core.weather.mid.ad.sdk.floatad.FloatAdSlideInRunnable;
import app.weather.model.holder.ModeHolder;
import app.weather.model.holder.OffsetHolder;
import io.reactivex.rxjava3.subjects.Subject;

public class WeatherScrollListener extends RecyclerView.OnScrollListener {
    public final WeatherPageFragment fragment;

    public WeatherScrollListener(WeatherPageFragment fragment) {
        this.fragment=fragment;
    }
    @Override
    public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            WeatherFloatAdView view = fragment.floatAd;
            if (view.handler != null) {
                // Pending callbacks are cleared first, so repeated idle states leave only one
                // slide-in queued. Without a handler, nothing is scheduled.
                view.handler.removeCallbacksAndMessages(null);
                view.handler.postDelayed(new FloatAdSlideInRunnable(view), 1000);
            }
        } else {
            WeatherFloatAdView floatAdView = fragment.floatAd;
            // Fully shown means no horizontal offset and a width of at least 50 px. A 200 px ad at
            // translationX 0 qualifies, while one already sliding or slid out does not, so the
            // slide-out is not restarted.
            boolean fullyShown = floatAdView.getTranslationX() == 0.0f && floatAdView.getWidth() >= 50;
            // 滚动时将完全展示的悬浮广告滑出并变淡
            if (fullyShown) {
                float translationX= floatAdView.getTranslationX();
                // The target is the current offset minus the width, e.g. 0 − 200 = −200, which
                // moves the ad fully left of its resting spot. The 500 ms fade to 0.3 alpha runs
                // alongside the slide.
                float targetX = floatAdView.getTranslationX() - ((float) floatAdView.getWidth());
                AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(floatAdView, "alpha", new float[]{1.0f, 0.3f}).setDuration(500);
                ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(floatAdView, "translationX", new float[]{translationX, targetX}).setDuration(500);
                animatorSet.playTogether(new Animator[]{fadeAnimator, slideAnimator});
                animatorSet.addListener(new FloatAdAnimatorListener(floatAdView));
                animatorSet.start();
            }
        }
        // The panel mode is published on every state change, idle or not, based on the list's
        // isCollapsed. A null subject drops the event.
        if (fragment.recyclerView.isCollapsed()){
            DisposableManager instance =DisposableManager.getInstance();
            ModeHolder holder=new ModeHolder(PanelStates.PanelState.COLLAPSED);
            Subject<Object> eventSubject = instance.subject;
            if (eventSubject != null) {
                eventSubject.onNext(holder);
            }
        }else {
            DisposableManager instance =DisposableManager.getInstance();
            ModeHolder holder=new ModeHolder(PanelStates.PanelState.EXPANDED);
            Subject<Object> eventSubject = instance.subject;
            if (eventSubject != null) {
                eventSubject.onNext(holder);
            }
        }
    }

    @Override
    public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // position adds up dy over every scroll step as a running vertical total; steps of 30 and
        // −10, for example, leave it 20 higher.
        fragment.position+=dy;
        DisposableManager instance =DisposableManager.getInstance();
        OffsetHolder holder=new OffsetHolder(fragment.position);
        Subject<Object> eventSubject = instance.subject;
        if (eventSubject != null) {
            eventSubject.onNext(holder);
        }
    }
}
