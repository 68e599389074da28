package app.network;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import app.storage.DimenUtils;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the app's version with every request ("version" header). When the system property
 * handwnl.api.url is set, requests to the app's API hosts go to that server instead (same path
 * and query).
 */
public class ReportInterceptor implements Interceptor {
    public static final String API_URL_PROPERTY = "handwnl.api.url";
    public static final List<String> API_HOSTS = Arrays.asList("api.almanac.example", "api.service.example",
            "api.forecast.example", "api.sample-host.example");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        String version = DimenUtils.getVersionName();
        if (version != null) builder.header("version", version);
        String apiUrl = System.getProperty(API_URL_PROPERTY);
        if (apiUrl != null && !apiUrl.isEmpty() && API_HOSTS.contains(request.url().host())) {
            HttpUrl server = HttpUrl.get(apiUrl);
            builder.url(request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build());
        }
        return chain.proceed(builder.build());
    }
}
