package app.network2;

import app.network.ReportInterceptor;

import e.m.a.k_2;

import i.b0;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import l.d0;
import l.i0.a.h_2;

/**
 * Holds one ApiService shared through the static instance.
 */
public class ApiClient {

    public static ApiClient instance;
    public ApiService api;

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

    public ApiService getApi() {


        // Built on the first call only. Later calls return the same api, so settings here apply
        // once per process.
        if (api == null) {
            b0.a builder = new b0.a();
            //设置请求超时时间
            builder.b(60, TimeUnit.SECONDS);
            builder.c(60, TimeUnit.SECONDS);
            builder.e(60, TimeUnit.SECONDS);

            i.n0.a okHttpLoggerInterceptor = new i.n0.a(new HttpLogger(this));
            okHttpLoggerInterceptor.b = i.n0.a.a_2.BODY;
            builder.a(okHttpLoggerInterceptor);
            //支持Https
            try {
                // createSslConfig reports its failures as AssertionError, which this catch of
                // Exception does not intercept.
                SslHelper.SslConfig sslConfig = SslHelper.createSslConfig();
                builder.d(sslConfig.socketFactory,
                        sslConfig.trustManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
            builder.a(new ReportInterceptor());
            b0 okhttpclient = new b0(builder);

            k_2 factory = new k_2();
            d0.b retrofitbuilder = new d0.b();
            // Every ApiService path starts with "/", so it resolves from this host's root.
            retrofitbuilder.a("http://api.almanac.example");
            retrofitbuilder.c(okhttpclient);
            retrofitbuilder.d.add(Objects.requireNonNull(l.j0.a.a.c(factory), "factory == null"));
            retrofitbuilder.e.add(Objects.requireNonNull(h_2.b(), "factory == null"));
            api = retrofitbuilder.b().b(ApiService.class);
        }
        return api;
    }
}
