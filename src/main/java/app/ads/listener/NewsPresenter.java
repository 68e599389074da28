/*
 * Picks a news loader from the ad place configuration, tracks the page number and ends the list's
 * refresh state when a request cannot start. A refresh resets to page 1 and load-more moves on one
 * page; then the chosen loader gets this presenter attached and is called.
 */
package app.ads.listener;

import android.text.TextUtils;

import com.jalladex.fenbeno.http.AdBean;
import com.jalladex.fenbeno.newapi.NewsListFragment;

import app.ad.config.AdConfigCache;
import app.news.remote.RemoteNewsLoader;

public class NewsPresenter implements Presenter {

    public NewsView view;
    public String placeId;
    public NewsLoader defaultLoader, baiduLoader;
    public boolean isRefresh;
    public int page = 1;

    public NewsPresenter(NewsView view, String placeId) {
        this.view = view;
        this.placeId = placeId;
        defaultLoader = new RemoteNewsLoader(placeId);
    }

    public void requestNews(String channelId, boolean isRefresh) {
        // A missing channel or ad place ends the refresh as failed and leaves the page unchanged.
        if (channelId == null) {
            endRefresh();
            return;
        }
        AdBean.AdPlace place = AdConfigCache.getInstance().getPlace(placeId);
        if (place == null) {
            endRefresh();
            return;
        }
        this.isRefresh = isRefresh;
        // Example: from page 1, two load-mores request pages 2 and 3; a refresh goes back to 1.
        if (isRefresh) {
            this.page = 1;
        } else {
            page++;
        }

        // Only an empty news type uses the default remote loader; the named type checked here and
        // any other type both go to baiduLoader.
        if (TextUtils.equals("baidu", place.getNewsType())) {
            if (baiduLoader != null) {
                baiduLoader.presenter = this;
                baiduLoader.loadNews(channelId, page, this.isRefresh);
            }

        } else if (TextUtils.equals("", place.getNewsType())) {
            if (defaultLoader != null) {
                defaultLoader.presenter = this;
                defaultLoader.loadNews(channelId, page, this.isRefresh);
            }

        } else {
            if (baiduLoader != null) {
                baiduLoader.presenter = this;
                baiduLoader.loadNews(channelId, page, this.isRefresh);
            }
        }
    }


    /**
     * Finishes both animations as failed and lets the fragment update its empty view; the view
     * must be a NewsListFragment.
     */
    public final void endRefresh() {
        if (view != null) {
            NewsListFragment view = (NewsListFragment) this.view;
            view.refreshLayout.finishRefresh(false);
            view.refreshLayout.finishLoadMore(false);
            view.updateEmptyView();
        }
    }
}
