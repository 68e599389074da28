/*
 * Base class for news sources: a subclass fetches a page in loadNews, then passes the items to
 * showNews, or calls finishLoading when nothing usable arrives. showNews splices configured ad
 * entries into the article list, ends the refresh and load-more animations, shows a count tip on
 * refresh, then replaces or appends the fragment adapter's data. placeId and presenter must be set
 * before loading; the presenter is cast to NewsPresenter and its view to NewsListFragment.
 */
package app.ads.listener;

import android.os.Handler;
import android.view.View;

import com.jalladex.fenbeno.http.AdBean;
import com.jalladex.fenbeno.newapi.NewsListFragment;
import com.jalladex.fenbeno.newapi.adapter.NewsAdapter;
import com.jalladex.fenbeno.newapi.adapter.model.IYYNewsModel;
import com.jalladex.fenbeno.newapi.dorromex.YYNewsAdModel;

import app.ad.config.AdConfigCache;

import java.util.ArrayList;
import java.util.List;

abstract public class NewsLoader {

    public String placeId;
    public Presenter presenter;

    abstract public void loadNews(String channelId, int page, boolean isRefresh);

    /**
     * Ends refresh and load-more as failed through the presenter; nothing happens if no presenter
     * was attached.
     */
    public void finishLoading() {
        if (presenter != null) {
            ((NewsPresenter) presenter).endRefresh();
        }
    }

    public void showNews(List<IYYNewsModel> list, boolean isRefresh) {
        int count = 0;
        if (list != null) {

            // Counted before any ads are inserted, so the tip shows only the number of articles.
            count = list.size();


            // 将广告添加到文章中
            AdBean.AdPlace place = AdConfigCache.getInstance().getPlace(placeId);
            if (place != null) {
                if (place.getNewsConfigs() != null) {
                    List<AdBean.NewsAd> ads = place.getNewsConfigs().getNewsAd();
                    if (ads != null) {
                        int left = 0;
                        for (AdBean.NewsAd ad : ads) {
                            //获取true index
                            int index = left + ad.getIndex();
                            // Each earlier insert shifts later positions by one: with ads at 2 and
                            // 5 among ten articles, the first goes to 2 and the second to 1+5=6,
                            // so it still lands before the same article. An ad whose position is
                            // past the list's current end is skipped and does not shift later ads;
                            // the list grows with each insert and is changed in place.
                            if (index < list.size()) {
                                //当列表数量足够时，按顺序插入广告
                                left++;
                                list.add(index, new YYNewsAdModel(ad.getAdList()));
                            }
                        }
                    }
                }
            }
        }


        if (presenter != null) {
            NewsView newsView = ((NewsPresenter) presenter).view;
            if (newsView != null) {
                NewsListFragment fragment = (NewsListFragment) newsView;
                fragment.refreshLayout.finishRefresh(true);
                fragment.refreshLayout.finishLoadMore(true);
                if (isRefresh && list != null) {
                    if (fragment.handler == null) {
                        fragment.handler = new Handler();
                    }
                    // Drops any pending hide task, so a quick second refresh keeps its tip for the
                    // full delay.
                    fragment.handler.removeCallbacksAndMessages(null);
                    // 1.5 秒后隐藏刷新提示
                    fragment.handler.postDelayed(new HideTipRunnable(fragment), 1500L);
                    fragment.fetchTipsView.setVisibility(View.VISIBLE);
                    if (count > 0) {
                        fragment.fetchTipsView.setText("" + count + "");
                    } else {
                        fragment.fetchTipsView.setText("");
                    }
                }
                // Refresh replaces the adapter data; load-more appends instead, so 20 existing
                // items plus 10 new ones notify positions 20 to 29.
                if (isRefresh) {
                    fragment.adapter.setData(list);
                } else {
                    NewsAdapter adapter = fragment.adapter;
                    if (list != null) {
                        if (adapter.dataList == null) {
                            adapter.dataList = new ArrayList<>();
                        }
                        int start = adapter.dataList.size();
                        adapter.dataList.addAll(list);
                        adapter.notifyItemRangeInserted(start, list.size());
                        adapter.notifyItemRangeChanged(start, list.size());
                    }
                }
                fragment.updateEmptyView();
            }
        }
    }
}
