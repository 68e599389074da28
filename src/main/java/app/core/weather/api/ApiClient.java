/*
 * Builds one shared WeatherApi. getInstance lazily creates the single ApiClient. On its first
 * call, getWeatherApi assembles an OkHttpClient with 60-second timeouts, a decrypt interceptor,
 * SslUtil's TLS setup and a report interceptor. It then wraps that client in Retrofit with Gson
 * parsing and RxJava3 call adapters, and caches the generated proxy in weatherApi for later calls.
 */
package app.core.weather.api;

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

    public WeatherApi weatherApi;

    /**
     * Double-checked locking: volatile lets the unlocked check see a fully built instance, and the
     * recheck inside the lock stops two threads that both saw null from each creating one.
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

    public WeatherApi getWeatherApi() {
        if (weatherApi == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(60, TimeUnit.SECONDS);
            builder.readTimeout(60, TimeUnit.SECONDS);
            builder.writeTimeout(60, TimeUnit.SECONDS);
            builder.addInterceptor(new ResponseDecryptInterceptor());

            // If SslUtil throws an Exception, the stack trace is printed and the client is still
            // built with OkHttp's default TLS settings.
            try {
                SslUtil.SslConfig sslConfig = SslUtil.createSslConfig();
                builder.sslSocketFactory(sslConfig.socketFactory, sslConfig.trustManager);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Because it is added after the decrypt interceptor, it runs inside it: it sees each
            // request after ResponseDecryptInterceptor does and each response before it.
            builder.addInterceptor(new ReportInterceptor());

            OkHttpClient okHttpClient = builder.build();

            Gson convertFactory = new Gson();

            Retrofit.Builder builder1 = new Retrofit.Builder();

            builder1.baseUrl("https://api.forecast.example");

            builder1.client(okHttpClient);

            builder1.addConverterFactory(Objects.requireNonNull(GsonConverterFactory.create(convertFactory), "factory == null"));

            builder1.addCallAdapterFactory(Objects.requireNonNull(RxJava3CallAdapterFactory.create(), "factory == null"));

            Retrofit retrofit = builder1.build();

            weatherApi = retrofit.create(WeatherApi.class);
        }
        return weatherApi;

    }


}
