/*
 * Requests one feed ad from the Baidu native SDK for the configured place id and wraps the first
 * response in a template view. That view goes into the container inherited from the base item.
 * Results are reported through the base-class notify methods: a non-empty response reports show
 * before the view is even built, and an empty list or a load failure reports fail. The template's
 * close button hides the container and reports dismiss. The listener's onViewReady receives the
 * template once it is attached, and show does nothing, so loading is also what displays the ad.
 */
package app.ad.feed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobad.feeds.BaiduNativeManager;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;
import com.baidu.mobad.feeds.XAdNativeResponse;
import com.jalladex.fenbeno.http.AdBean;
import com.dorromex.ad.core.newstemplate.BaiduTemplateView;

import ad.source.AdSourceItem;

import java.util.List;

public class BaiduNativeAd extends AdSourceItem {

    /**
     * Holds the template built by the most recent successful load; each such load replaces it with
     * a new instance.
     */
    public BaiduTemplateView templateView;

    public BaiduNativeAd(AdBean.AdSource adSource) {
        super(adSource);
    }

    @Override
    public void load(Activity activity) {
        // A missing or finishing activity, or a missing container, ends the load with no
        // notification at all, so nothing reports success or failure in these cases.
        if (activity == null || activity.isFinishing()) return;
        if (container == null) return;
        BaiduNativeManager mBaiduManager = new BaiduNativeManager(activity, placeId);
        RequestParameters requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(1)
                .build();
        mBaiduManager.loadFeedAd(requestParameters, new BaiduNativeManager.NativeLoadListener(){
            /**
             * 请求成功回调
             *
             * @param nativeResponses List,包含一个  NativeResponse对象，返回广告结果，可以通过该接口获取广告组件
             */
            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponses) {
                // Only the first response of the list is used; a null or empty list is reported as
                // a failure.
                if (nativeResponses != null && nativeResponses.size() > 0) {
                    notifyShow();
                    try {
                        templateView = new BaiduTemplateView(activity);
                        if (templateView == null) return;
                        templateView.setOnCloseClickListener(view -> {
                            container.setVisibility(View.GONE);
                            notifyDismiss();
                        });
                        // Detaches the template from any earlier parent so the addView below does
                        // not throw for a child that already has one.
                        if(templateView.getParent() != null){
                            ((ViewGroup) templateView.getParent()).removeView(templateView);
                        }
                        NativeResponse nativeResponse = nativeResponses.get(0);
                        // A response of another type throws on this cast and is caught below,
                        // where it is only printed, after show has already been reported.
                        templateView.setAdData((XAdNativeResponse) nativeResponse);
                        container.setVisibility(View.VISIBLE);
                        // Clears earlier ad views so the container holds just this template.
                        container.removeAllViews();
                        container.addView(templateView);
                        if (listener != null) listener.onViewReady(templateView, getPlatform());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    notifyFail();
                }
            }

            /**
             * 请求失败回调
             *
             * @param code    错误码
             * @param message 错误信息
             */
            @Override
            public void onLoadFail(String code, String message) {
                notifyFail();
            }

            //详情页关闭回调
            @Override
            public void onLpClosed() {

            }
            //视频加载失败回调
            @Override
            public void onVideoDownloadFailed() {

            }

            @Override
            public void onVideoDownloadSuccess() {
            }

            /**
             * 请求失败回调
             *
             * @param nativeErrorCode 失败原因枚举类
             */
            @Override
            public void onNativeFail(NativeErrorCode nativeErrorCode) {

            }
        });
    }

    @Override
    public void show() {

    }
}
