package app.network2;

import android.text.TextUtils;

/**
 * Log sink passed to i.n0.a in ApiClient.getApi.
 */
public class HttpLogger implements i.n0.a.b {

    public HttpLogger(ApiClient apiClient) {

    }

    @Override
    public void a(String message) {
        if (!TextUtils.isEmpty(message)) {
            // 判断是否是 json 数据，不输出日志
            message.startsWith("{");
        }
    }
}
