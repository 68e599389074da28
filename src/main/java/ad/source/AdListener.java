/*
 * Callback contract through which ad sources report show, view-ready, click, failure and end
 * events, each tagged with the reporting platform.
 */
package ad.source;

import android.view.View;

public interface AdListener {

    /**
     * 广告展示成功
     */
    void onShow(AdPlatform platform);

    /**
     * 广告view加载成功
     */
    void onViewReady(View view, AdPlatform platform);

    /**
     * 广告点击
     */
    void onClick(AdPlatform platform);

    /**
     * AdSourceItem.notifyFail passes allFail false. AdSourceChain forwards it unchanged and does
     * not move on to the next source after a failure.
     */
    void onFail(AdPlatform platform, boolean allFail);

    /**
     * 当前广告结束，广告链中有下一个时继续尝试
     */
    void onDismiss(AdPlatform platform, boolean allFail);

}
