/*
 * Loads a splash ad through a reusable AdLoader and switches a caller-supplied overlay view to
 * match the ad's state. The overlay becomes visible when the ad view is ready or clicked, and goes
 * to GONE on dismiss. A failure leaves the overlay as it was. This class keeps no shown flag, so
 * every call with a non-null context starts a new load, and all events are still forwarded to
 * request.listener.
 */
package app.ad.splash2;

import android.app.Activity;
import android.view.View;

import app.ad.AdLoader;
import ad.source.AdListener;
import ad.source.AdPlatform;
import ad.source.AdRequest;

/**
 * 带视图控制的开屏广告实现
 * 1. 广告加载后，才显示蒙层 view
 * 2. 广告消失后，隐藏蒙层 view
 * 3. 广告点击后，显示蒙层 view
 *
 */
public class SplashAdWithViewHelper {
    public AdLoader adHelper;

    public void showSplashWithView(Activity context, final View splashView, final AdRequest request) {
        if (context == null) {
            return;
        }

        if (adHelper == null) {
            adHelper = new AdLoader();
        }

        // 开始加载开屏广告并显示
        long startTime = System.currentTimeMillis();

        // request must not be null, because every callback reads request.listener.
        this.adHelper.load(context, request, new AdListener() {
            @Override
            public void onShow(AdPlatform platform) {
                if (request.listener != null) {
                    request.listener.onShow(platform);
                }
            }

            @Override
            public void onViewReady(View view, AdPlatform platform) {
                if (request.listener != null) {
                    request.listener.onViewReady(view, platform);
                }

                // On ready, the overlay is made visible after the caller's listener runs, so that
                // listener still sees the old visibility.
                if (splashView != null) {
                    splashView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onClick(AdPlatform platform) {
                if (request.listener != null) {
                    request.listener.onClick(platform);
                }

                if (splashView != null) {
                    splashView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(AdPlatform platform, boolean allFail) {
                // The overlay is not touched here. If the ad fails before onViewReady, the view
                // keeps whatever visibility the caller gave it.
                if (request.listener != null) {
                    request.listener.onFail(platform, allFail);
                }

            }

            @Override
            public void onDismiss(AdPlatform platform, boolean allFail) {
                // On dismiss, the overlay is hidden before forwarding, the reverse of onViewReady,
                // so the caller's onDismiss already sees it as GONE.
                if (splashView != null) {
                    splashView.setVisibility(View.GONE);
                }
                if (request.listener != null) {
                    request.listener.onDismiss(platform, allFail);
                }

            }
        });
    }

}
