/*
 * Builds an OkHttp client with 60-second connect, read and write timeouts and a ReportInterceptor,
 * then a Retrofit service on it that decodes replies with Gson and returns them as RxJava 3
 * Observables. getInstance creates one shared instance on first use, under the class lock.
 */
package app.network;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;
import com.dorromex.baselib.base.http.BaseResponse;

/**
 * The client of the report endpoint: posts a form to a full URL.
 */
public class CommonHttpManager {
    /**
     * Stays null until the first getInstance call fills it.
     */
    public static CommonHttpManager instance;
    public final Service service;

    public interface Service {
        @FormUrlEncoded
        @POST
        Observable<BaseResponse<Object>> dynamicPost(@Url String url, @FieldMap Map<String, String> fields);
    }

    public CommonHttpManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new ReportInterceptor())
                .build();
        // Retrofit.Builder needs a base URL even though the service's only method takes its
        // address through @Url.
        service = new Retrofit.Builder()
                .baseUrl("https://api.sample-host.example")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(Service.class);
    }

    public static synchronized CommonHttpManager getInstance() {
        if (instance == null) instance = new CommonHttpManager();
        return instance;
    }
}
