/*
 * Runs a list of ad sources one after another. Each loadNext call takes the source at index, wraps
 * the caller's listener, copies the request's settings into the source and starts its load. The
 * next source is tried only when the current one reports dismiss, not when it fails. After the
 * last source, the caller gets a single onDismiss(NULL, true). index and hasMore are shared state
 * that each call advances.
 */
package ad.source;

import android.app.Activity;
import android.view.View;

import java.util.List;

public class AdSourceChain {

    public List<AdSourceItem> sources;
    /**
     * Position of the next source to load. AdSourceLoader sets it to 0 before the first call, and
     * each loadNext moves it on by one.
     */
    public int index;
    public boolean hasMore = false;

    public final void loadNext(final Activity activity, final AdRequest request, final AdListener listener) {

        final AdPlatform defaultPlatform = AdPlatform.NULL;

        // A null or empty list and an exhausted index both end the chain with onDismiss(NULL,
        // true).
        if (sources == null || sources.size() == 0) {
            if (listener != null) listener.onDismiss(defaultPlatform, true);
            return;
        }

        if (index >= sources.size()) {
            if (listener != null) listener.onDismiss(defaultPlatform, true);
            return;
        }


        //next
        AdSourceItem current = sources.get(index);

        //判断是否还有下一个
        index++;
        // Example with three sources: successive calls take index 0, 1 and 2, which leaves index
        // at 1, 2 and 3 and hasMore at true, true and false. The third dismiss then reaches the
        // caller as onDismiss(NULL, true).
        if (index < sources.size()) {
            hasMore = true;
        } else {
            hasMore = false;
        }


        //强制传入自己的listener
        current.listener = new AdListener() {

            @Override
            public void onShow(AdPlatform platform) {
                if (listener != null) {
                    listener.onShow(platform);
                }
            }

            @Override
            public void onViewReady(View view, AdPlatform platform) {
                if (listener != null) {
                    listener.onViewReady(view, platform);
                }
            }

            @Override
            public void onClick(AdPlatform platform) {
                if (listener != null) {
                    listener.onClick(platform);
                }
            }

            @Override
            public void onFail(AdPlatform platform, boolean allFail) {

                if (listener != null) {
                    listener.onFail(platform, allFail);
                }
            }

            @Override
            public void onDismiss(AdPlatform platform, boolean allFail) {

                // Reads the shared hasMore field when the dismiss arrives, so the decision follows
                // the most recent loadNext call.
                if (hasMore) {
                    loadNext(activity, request, listener);
                } else {
                    if (listener != null) {
                        // The platform and allFail sent by the source are replaced here by NULL
                        // and true.
                        listener.onDismiss(defaultPlatform, true);
                    }
                }
            }
        };


        //传入参数
        if (request != null) {

            // The container is always overwritten, even with null. A width or height of zero keeps
            // the size the source took from its configuration.
            current.container = request.container;

            if (request.width != 0) {
                current.width = request.width;
            }

            if (request.height != 0) {
                current.height = request.height;
            }

            current.fullScreen = request.fullScreen;

            current.closeable = request.closeable;
        }

        // load starts only after the wrapping listener is set, so every callback from this source
        // passes through the chain.
        current.load(activity);

    }

}
