/*
 * Builds one Retrofit implementation of AdApi and keeps it, with OkHttp timeouts, a TLS setup from
 * SslUtils and two interceptors. Callers go through getInstance().getService(); the client is
 * created on the first call and reused after that.
 */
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

    public static volatile ApiClient instance;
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

    public AdApi getService() {
        if (service == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Connect, read and write each give up after sixty seconds.
            builder.connectTimeout(60, TimeUnit.SECONDS);
            builder.readTimeout(60, TimeUnit.SECONDS);
            builder.writeTimeout(60, TimeUnit.SECONDS);
            // If building the TLS settings throws, the error is printed and the builder keeps
            // OkHttp's default socket factory.
            try {
                SslUtils.SslSettings sslSettings = SslUtils.createSslSettings();
                builder.sslSocketFactory(sslSettings.socketFactory, sslSettings.trustManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // OkHttp runs application interceptors in the order they are added, so the decrypt
            // interceptor sees each request first and each response last, after ReportInterceptor.
            builder.addInterceptor(new ResponseDecryptInterceptor());
            builder.addInterceptor(new ReportInterceptor());
            OkHttpClient okHttpClient = builder.build();
            Gson gson = new Gson();
            GsonConverterFactory converter = GsonConverterFactory.create(gson);
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl("https://api.service.example");
            retrofitBuilder.client(okHttpClient);
            retrofitBuilder.addConverterFactory(Objects.requireNonNull(converter, "factory == null"));
            RxJava3CallAdapterFactory adapter = RxJava3CallAdapterFactory.create();
            retrofitBuilder.addCallAdapterFactory(Objects.requireNonNull(adapter, "factory == null"));
            // Retrofit creates a proxy whose calls use the Gson converter and the RxJava3 adapter
            // registered above.
            service = retrofitBuilder.build().create(AdApi.class);
        }

        return service;
    }

}
