package app.core.weather.api;

import app.network.ReportInterceptor;
import app.network.ResponseDecryptInterceptor;

import e.m.a.k_2;

import i.b0;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import l.d0;
import l.i0.a.h_2;

public class ApiClient {

    public static ApiClient instance;

    public WeatherApi weatherApi;

    /**
     * The instance is created lazily once. The second null check inside the lock stops two threads
     * that passed the first check from both creating one.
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
        // Built on first call and cached in weatherApi, so later calls reuse the same client.
        if (weatherApi == null) {
            b0.a builder = new b0.a();
            builder.b(60, TimeUnit.SECONDS);
            builder.c(60, TimeUnit.SECONDS);
            builder.e(60, TimeUnit.SECONDS);
            builder.a(new ResponseDecryptInterceptor());

            // If SSL setup throws an Exception, the builder keeps its defaults. An AssertionError
            // from createSslConfig is not caught here.
            try {
                SslUtil.SslConfig sslConfig = SslUtil.createSslConfig();
                builder.d(sslConfig.socketFactory, sslConfig.trustManager);
            } catch (Exception e) {
                e.printStackTrace();
            }

            builder.a(new ReportInterceptor());

            b0 okHttpClient = new b0(builder);

            k_2 convertFactory = new k_2();

            d0.b builder1 = new d0.b();

            builder1.a("https://api.forecast.example");

            builder1.c(okHttpClient);

            builder1.d.add(Objects.requireNonNull(l.j0.a.a.c(convertFactory), "factory == null"));

            builder1.e.add(Objects.requireNonNull(h_2.b(), "factory == null"));

            d0 retrofit = builder1.b();

            weatherApi = retrofit.b(WeatherApi.class);
        }
        return weatherApi;

    }


}
