/*
 * Sets the User-Agent header on requests. A header the caller already set passes through
 * untouched, while a missing header, or one that starts with "okhttp/", is replaced by USER_AGENT
 * on a rebuilt request.
 */
package unnamed;

import java.io.IOException;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Gives requests the app's User-Agent when they have none or only OkHttp's default (which OkHttp
 * adds before network interceptors run).
 */
public final class HeaderInterceptor implements RequestInterceptor {
    public static final String USER_AGENT = "Bribevik/1.0 (Android TV)";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String agent = request.header("User-Agent");
        if (agent != null && !agent.startsWith("okhttp/")) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("User-Agent", USER_AGENT).build());
    }
}
