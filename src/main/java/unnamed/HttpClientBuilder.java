package unnamed;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * OkHttpClient.Builder with its fields set directly (as R8 inlined them in the callers); the
 * real builder is filled from them when the client is built. Timeouts are in milliseconds.
 */
public final class HttpClientBuilder {
    /** The DNS (okhttp3.Dns) of the client; null keeps the system DNS. */
    public Object connectionPool;
    /** Cached routes; cleared by callers when the DNS changes (OkHttp keeps its own). */
    public Object cachedPool;
    public int callTimeout = 0;
    public int connectTimeout = 10_000;
    public int readTimeout = 10_000;
    public int writeTimeout = 10_000;
    public boolean retryOnFailure = true;
    /** An okhttp3.Dispatcher, or null for the client's own. */
    public Object dispatcher;
    public final ArrayList interceptors = new ArrayList();
    public final ArrayList networkInterceptors = new ArrayList();

    public void connectTimeout(long duration, TimeUnit unit) {
        this.connectTimeout = Durations.of(duration, unit);
    }

    /** The whole-call timeout. */
    public void timeout(long duration, TimeUnit unit) {
        this.callTimeout = Durations.of(duration, unit);
    }

    /** The real builder with these settings. */
    public OkHttpClient.Builder toOkHttpBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .callTimeout(callTimeout, TimeUnit.MILLISECONDS)
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(retryOnFailure);
        if (connectionPool != null) {
            builder.dns((Dns) connectionPool);
        }
        if (dispatcher != null) {
            builder.dispatcher((okhttp3.Dispatcher) dispatcher);
        }
        for (Object interceptor : interceptors) {
            builder.addInterceptor((Interceptor) interceptor);
        }
        for (Object interceptor : networkInterceptors) {
            builder.addNetworkInterceptor((Interceptor) interceptor);
        }
        return builder;
    }
}
