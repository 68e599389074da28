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
import android.text.TextUtils;

public class RemoteNewsLoader extends NewsLoader {

    public RemoteNewsLoader(String placeId) {
        this.placeId = placeId;
    }

    @Override
    public void loadNews(String channelId, int page, boolean isRefresh) {
        if (TextUtils.isEmpty(channelId)) {
            finishLoading();
            return;
        }
        // 新闻接口
        ApiClient.
                getInstance().
                getService().
                getNews(page, channelId, DisplayUtils.getCommonParams(), placeId)
                .j(f.a.a.h.a.a_4)
                .g(f.a.a.a.a.a.b())
                .h(new f.a.a.e.b() {
                    @Override
                    public void accept(Object response) throws Throwable {
                        BaseResponse yyNewsBeanBaseResponse = (BaseResponse) response;
                        if (yyNewsBeanBaseResponse != null && yyNewsBeanBaseResponse.data != null) {
                            YYNewsBean bd = (YYNewsBean) yyNewsBeanBaseResponse.data;
                            List<YYNewsItemBean> newsList = bd.getNewsList();
                            if (newsList != null) {
                                ArrayList<IYYNewsModel> models = new ArrayList<>();
                                models.addAll(newsList);
                                showNews(models, isRefresh);
                            }
                        }
                    }
                }, new f.a.a.e.b() {
                    @Override
                    public void accept(Object throwable) throws Throwable {
                        finishLoading();
                    }
                }, f.a.a.f.b.a.c);
    }
}
