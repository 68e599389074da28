package app.network2;

import android.text.TextUtils;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Log sink passed to HttpLoggingInterceptor in ApiClient.getApi.
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {

    public HttpLogger(ApiClient apiClient) {

    }

    @Override
    public void log(String message) {
        if (!TextUtils.isEmpty(message)) {
            // 判断是否是 json 数据，不输出日志
            message.startsWith("{");
        }
    }
}
