package app.net;

import app.network.ReportInterceptor;
import app.network.ResponseDecryptInterceptor;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static ApiClient instance;
    public AdApi service;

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
     * Built on first call and then reused.
     */
    public AdApi getService() {
        if (service == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.b(60, TimeUnit.SECONDS);
            builder.c(60, TimeUnit.SECONDS);
            builder.e(60, TimeUnit.SECONDS);
            try {
                SslUtils.SslSettings sslSettings = SslUtils.createSslSettings();
                builder.sslSocketFactory(sslSettings.socketFactory, sslSettings.trustManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
            builder.a(new ResponseDecryptInterceptor());
            builder.a(new ReportInterceptor());
            OkHttpClient okHttpClient = new OkHttpClient(builder);
            Gson gson = new Gson();
            GsonConverterFactory converter = GsonConverterFactory.create(gson);
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl("https://api.service.example");
            retrofitBuilder.client(okHttpClient);
            // A Gson converter is needed so responses can be parsed into BaseResponse types.
            retrofitBuilder.d.add(Objects.requireNonNull(converter, "factory == null"));
            RxJava3CallAdapterFactory adapter = RxJava3CallAdapterFactory.b();
            // Lets the service methods return RxJava 3 types.
            retrofitBuilder.e.add(Objects.requireNonNull(adapter, "factory == null"));
            service = retrofitBuilder.build().create(AdApi.class);
        }

        return service;
    }

}
