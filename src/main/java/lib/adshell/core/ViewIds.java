/*
 * Re-exports the app's generated R.id values for the news list layouts as constants of this
 * package: the list and its refresh layout, the error panel with its retry and tip texts, the
 * title, source, time and three image slots of a news row, and the ad containers.
 */
package lib.adshell.core;

import com.qiguan.handwnl.R;

/**
 * The view ids of the news list layouts.
 */
public final class ViewIds {
    public static final int recycler_news_list = R.id.recycler_news_list;
    public static final int refresh_layout = R.id.refresh_layout;
    public static final int rel_error = R.id.rel_error;
    public static final int tv_error_retry = R.id.tv_error_retry;
    public static final int tv_fetch_tips = R.id.tv_fetch_tips;
    public static final int tv_news_title = R.id.tv_news_title;
    public static final int tv_news_source = R.id.tv_news_source;
    public static final int tv_news_time = R.id.tv_news_time;
    public static final int img_news_1 = R.id.img_news_1;
    public static final int img_news_2 = R.id.img_news_2;
    public static final int img_news_3 = R.id.img_news_3;
    public static final int linear_ad_source_parent = R.id.linear_ad_source_parent;
    public static final int frame_ad_container = R.id.frame_ad_container;
    public static final int rel_ad_parent = R.id.rel_ad_parent;
}
