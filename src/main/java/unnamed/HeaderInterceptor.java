package unnamed;

import java.io.IOException;
import okhttp3.Request;
import okhttp3.Response;

/** Gives requests without a User-Agent the app's own. */
public final class HeaderInterceptor implements RequestInterceptor {
    public static final String USER_AGENT = "Bribevik/1.0 (Android TV)";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header("User-Agent") != null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("User-Agent", USER_AGENT).build());
    }
}
