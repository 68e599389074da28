package app.network;

import okhttp3.Interceptor;
import okhttp3.Response;
import java.io.IOException;

/**
 * The answers come as plain JSON: passed on as they are.
 */
public class ResponseDecryptInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
