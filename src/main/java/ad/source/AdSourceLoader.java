/*
 * Turns a place's configured source list into AdSourceItems through the subclass's createSource
 * and runs them in a fresh AdSourceChain. The sources are sorted first and then converted in that
 * order, skipping any that createSource rejects with null. The chain starts at index 0 with the
 * first item that remains.
 */
package ad.source;

import android.app.Activity;

import com.jalladex.fenbeno.http.AdBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AdSourceLoader {

    public AdSourceChain chain;

    public void loadSources(final Activity activity, final AdRequest request, List<AdBean.AdSource> list, final AdListener listener) {

        AdPlatform defaultPlatform = AdPlatform.NULL;

        // activity must be non-null here, which AdLoader checks before calling. A finishing
        // activity or a null list ends with onDismiss(NULL, true).
        if (activity.isFinishing() || list == null) {
            if (listener != null) listener.onDismiss(defaultPlatform, true);
            return;
        }

        /**
         * 生成广告源
         */
        ArrayList<AdSourceItem> adSourceItems = new ArrayList<>();
        //排序
        Collections.sort(list);
        // Collections.sort has just reordered the caller's list object in place by AdSource's
        // natural ordering, so items are built in that order.
        for (AdBean.AdSource adSource : list) {
            AdSourceItem item = createSource(adSource);
            if (null != item) {
                adSourceItems.add(item);
            }
        }

        /**
         * 创建顺序广告组
         */
        chain = new AdSourceChain();

        // chain is replaced on every call. With no items and no listener, nothing is reported and
        // the new chain keeps null sources.
        if (adSourceItems.size() == 0 && listener != null) {
            listener.onDismiss(defaultPlatform, true);
        } else {

            //初始化，顺序
            chain.sources = new ArrayList<>();
            // The items go into a new list owned by the chain, so the chain's order is exactly the
            // sorted and filtered order.
            chain.sources.addAll(adSourceItems);
            chain.index = 0;

            chain.loadNext(activity, request, listener);
        }

    }

    public abstract AdSourceItem createSource(AdBean.AdSource adSource);

}
