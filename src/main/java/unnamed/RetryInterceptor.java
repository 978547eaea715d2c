/*
 * Intercepts OkHttp calls and does one of two things. In application mode it runs a failed GET a
 * second time on the same chain. In network mode, and for every method other than GET, it passes
 * the request on once.
 */
package unnamed;

import java.io.IOException;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Retries a GET once after an I/O failure. As an application interceptor (DataModule's image
 * client, network = false) it may call the chain again; among network interceptors (ServiceFactory
 * case 9, the kind constructor) OkHttp allows one proceed per attempt, so there it passes the
 * request on and OkHttp's own retryOnConnectionFailure does the retrying.
 */
public final class RetryInterceptor implements RequestInterceptor {
    public final boolean network;

    public RetryInterceptor(boolean network) {
        this.network = network;
    }

    /**
     * The byte is ignored, so every instance built this way is a network-mode pass-through.
     */
    public RetryInterceptor(byte kind) {
        this.network = true;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Only GET is repeated, because it is idempotent, so a second attempt cannot duplicate a
        // side effect.
        if (network || !"GET".equals(request.method())) {
            return chain.proceed(request);
        }
        try {
            return chain.proceed(request);
        } catch (IOException first) {
            // A canceled call rethrows the first failure. If the retry fails, its exception
            // propagates instead.
            if (chain.call().isCanceled()) {
                throw first;
            }
            return chain.proceed(request);
        }
    }
}
