/*
 * Loads a splash ad through an AdLoader that is created on first use and reused on later calls.
 * Each AdListener event is forwarded to request.listener when one is set. A failure sets shown,
 * and from then on showSplash returns at once, so after one failed load this instance never loads
 * again.
 */
package app.ad.splash2;

import android.app.Activity;
import android.view.View;

import app.ad.AdLoader;
import ad.source.AdListener;
import ad.source.AdPlatform;
import ad.source.AdRequest;

/**
 * SplashAdHelper 封装 AdLoader 以执行启屏类型的广告的加载
 *
 */
public class SplashAdHelper {
    public AdLoader adHelper;

    // no further requests once set
    public boolean shown = false;

    // load and show the splash ad
    public void showSplash(Activity activity,final AdRequest request){
        if(shown){
            // we don't request any more
            return ;
        }

        if (adHelper == null) {
            adHelper = new AdLoader();
        }

        // request must not be null: both the loader and every callback below dereference it, while
        // activity is passed on without any check.
        adHelper.load(activity,request, new AdListener() {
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
            }

            @Override
            public void onClick(AdPlatform platform) {
                if (request.listener != null) {
                    request.listener.onClick(platform);
                }
            }

            @Override
            public void onFail(AdPlatform platform, boolean allFail) {
                // shown is set before forwarding, so a listener that calls showSplash again from
                // inside onFail gets an immediate return.
                shown = true;
                if (request.listener != null) {
                    request.listener.onFail(platform, allFail);
                }
            }

            @Override
            public void onDismiss(AdPlatform platform, boolean allFail) {
                if (request.listener != null) {
                    request.listener.onDismiss(platform, allFail);
                }
            }
        });
    }
}
