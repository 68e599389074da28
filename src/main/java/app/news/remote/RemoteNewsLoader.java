/*
 * Fetches one page of news for a channel from the remote API, sending the ad place ID and common
 * display parameters, and hands the items to NewsLoader.showNews. An empty channel, a null
 * response or data, a missing list and a request error each end loading through finishLoading, so
 * the refresh animation stops in these cases too.
 */
package app.news.remote;

import com.jalladex.fenbeno.newapi.adapter.model.IYYNewsModel;
import com.jalladex.fenbeno.newapi.dorromex.bean.YYNewsBean;
import com.jalladex.fenbeno.newapi.dorromex.bean.YYNewsItemBean;
import com.dorromex.baselib.base.http.BaseResponse;

import app.ads.listener.NewsLoader;
import app.net.ApiClient;
import app.base.common.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.text.TextUtils;

public class RemoteNewsLoader extends NewsLoader {

    public RemoteNewsLoader(String placeId) {
        this.placeId = placeId;
    }

    @Override
    public void loadNews(String channelId, int page, boolean isRefresh) {
        // An empty channel ends loading at once. Otherwise the request runs on an IO thread and
        // results come back on the Android main thread, where showNews touches views.
        if (TextUtils.isEmpty(channelId)) {
            finishLoading();
            return;
        }
        // 新闻接口
        ApiClient.
                getInstance().
                getService().
                getNews(page, channelId, DisplayUtils.getCommonParams(), placeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object response) throws Throwable {
                        BaseResponse yyNewsBeanBaseResponse = (BaseResponse) response;
                        // A null response or null data falls through to finishLoading below.
                        if (yyNewsBeanBaseResponse != null && yyNewsBeanBaseResponse.data != null) {
                            YYNewsBean bd = (YYNewsBean) yyNewsBeanBaseResponse.data;
                            List<YYNewsItemBean> newsList = bd.getNewsList();
                            if (newsList != null) {
                                // Copied into a new list of the model type, because showNews
                                // inserts ad entries into the list it receives.
                                ArrayList<IYYNewsModel> models = new ArrayList<>();
                                models.addAll(newsList);
                                showNews(models, isRefresh);
                                return;
                            }
                        }
                        finishLoading();
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object throwable) throws Throwable {
                        // Any request error also stops the refresh and load-more animations.
                        finishLoading();
                    }
                }, Functions.EMPTY_ACTION);
    }
}
