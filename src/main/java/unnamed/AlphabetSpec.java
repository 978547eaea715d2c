/*
 * Passing the chain's own request means the response is exactly what the rest of the chain
 * returns, including any IOException it throws.
 */
package unnamed;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The interceptor (kind 6) PlaybackController adds to its stream client after the session
 * listener; its body is not among the files, so it hands each request on unchanged.
 */
public final class AlphabetSpec implements Interceptor {
    public final byte kind;

    public AlphabetSpec(byte kind) {
        this.kind = kind;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
