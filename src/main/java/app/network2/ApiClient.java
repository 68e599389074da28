/*
 * Lazily builds one Retrofit ApiService for shared use. It uses an OkHttp client with 60-second
 * timeouts, body-level logging, TLS settings from SslHelper and a ReportInterceptor, plus Gson
 * conversion and RxJava3 call adapting so service methods return Observables. The service is built
 * on the first getApi call and reused after that.
 */
package app.network2;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import app.network.ReportInterceptor;
import com.google.gson.Gson;

public class ApiClient {

    public static volatile ApiClient instance;
    public ApiService api;

    /**
     * Double-checked locking: the field is volatile, so a thread that sees it non-null also sees a
     * fully built instance.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized so that concurrent first calls build the client only once.
     */
    public synchronized ApiService getApi() {


        if (api == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            //设置请求超时时间
            builder.connectTimeout(60, TimeUnit.SECONDS);
            builder.readTimeout(60, TimeUnit.SECONDS);
            builder.writeTimeout(60, TimeUnit.SECONDS);

            HttpLoggingInterceptor okHttpLoggerInterceptor = new HttpLoggingInterceptor(new HttpLogger(this));
            okHttpLoggerInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // This is added before ReportInterceptor, so it is the outer interceptor: it logs
            // requests before ReportInterceptor runs and responses after it.
            builder.addInterceptor(okHttpLoggerInterceptor);
            //支持Https
            try {
                SslHelper.SslConfig sslConfig = SslHelper.createSslConfig();
                builder.sslSocketFactory(sslConfig.socketFactory,
                        sslConfig.trustManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
            builder.addInterceptor(new ReportInterceptor());
            OkHttpClient okhttpclient = builder.build();

            Gson factory = new Gson();
            Retrofit.Builder retrofitbuilder = new Retrofit.Builder();
            retrofitbuilder.baseUrl("https://api.almanac.example");
            retrofitbuilder.client(okhttpclient);
            retrofitbuilder.addConverterFactory(Objects.requireNonNull(GsonConverterFactory.create(factory), "factory == null"));
            retrofitbuilder.addCallAdapterFactory(Objects.requireNonNull(RxJava3CallAdapterFactory.create(), "factory == null"));
            api = retrofitbuilder.build().create(ApiService.class);
        }
        return api;
    }
}
