/*
 * Stages OkHttp client settings in plain public fields, then copies them onto a wrapped
 * OkHttpClient.Builder when toOkHttpBuilder runs. One constructor starts from fixed defaults; the
 * other starts from an existing client's DNS, timeouts, retry flag, dispatcher and interceptor
 * lists. Callers may set fields or call the timeout setters in any order, because nothing reaches
 * the real builder until toOkHttpBuilder.
 */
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
    private final OkHttpClient.Builder base;
    /** The DNS (okhttp3.Dns) of the client; null keeps OkHttp's system DNS. */
    public Object connectionPool;
    /** Cached routes; cleared by callers when the DNS changes (OkHttp keeps its own). */
    public Object cachedPool;
    public int callTimeout;
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;
    public boolean retryOnFailure;
    /** The okhttp3.Dispatcher, or the EventListener.Factory (RequestDispatcher) the container's clients share; null keeps the client's own. */
    public Object dispatcher;
    public final ArrayList interceptors;
    public final ArrayList networkInterceptors;
    /** The okhttp3.EventListener.Factory of the client's calls; null keeps the client's own. */
    public Object inputHandler;

    /** A builder with OkHttp's defaults (10 s connect, read and write timeouts, no call timeout). */
    public HttpClientBuilder() {
        this.base = new OkHttpClient.Builder();
        this.callTimeout = 0;
        this.connectTimeout = 10_000;
        this.readTimeout = 10_000;
        this.writeTimeout = 10_000;
        this.retryOnFailure = true;
        this.interceptors = new ArrayList();
        this.networkInterceptors = new ArrayList();
    }

    /** OkHttpClient.newBuilder(): starts from the client's settings. */
    public HttpClientBuilder(OkHttpClient client) {
        this.base = client.newBuilder();
        // The client's DNS is kept in connectionPool, which toOkHttpBuilder hands to dns().
        this.connectionPool = client.dns();
        this.callTimeout = client.callTimeoutMillis();
        this.connectTimeout = client.connectTimeoutMillis();
        this.readTimeout = client.readTimeoutMillis();
        this.writeTimeout = client.writeTimeoutMillis();
        this.retryOnFailure = client.retryOnConnectionFailure();
        // Copied from a client, this field holds an okhttp3.Dispatcher, so the rebuilt client uses
        // that same dispatcher.
        this.dispatcher = client.dispatcher();
        // New lists, so adding or removing staged interceptors does not change the source client's
        // lists.
        this.interceptors = new ArrayList(client.interceptors());
        this.networkInterceptors = new ArrayList(client.networkInterceptors());
    }

    public void connectTimeout(long duration, TimeUnit unit) {
        this.connectTimeout = Durations.of(duration, unit);
    }

    /** The whole-call timeout. */
    public void timeout(long duration, TimeUnit unit) {
        this.callTimeout = Durations.of(duration, unit);
    }

    /** The real builder with these settings. */
    public OkHttpClient.Builder toOkHttpBuilder() {
        // Every timeout is passed as milliseconds; a callTimeout of 0 means OkHttp sets no
        // whole-call limit.
        base.callTimeout(callTimeout, TimeUnit.MILLISECONDS)
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(retryOnFailure);
        if (connectionPool != null) {
            base.dns((Dns) connectionPool);
        }
        // An EventListener.Factory in this field goes to eventListenerFactory, and any other
        // non-null value is cast to Dispatcher, so a value of another type throws a
        // ClassCastException.
        if (dispatcher instanceof okhttp3.EventListener.Factory) {
            base.eventListenerFactory((okhttp3.EventListener.Factory) dispatcher);
        } else if (dispatcher != null) {
            base.dispatcher((okhttp3.Dispatcher) dispatcher);
        }
        // This runs after the dispatcher branch, so a non-null inputHandler replaces any listener
        // factory set from dispatcher.
        if (inputHandler != null) {
            base.eventListenerFactory((okhttp3.EventListener.Factory) inputHandler);
        }
        // The builder's lists are cleared first, because a builder taken from a client already
        // holds its interceptors and the staged lists hold them too. Without the clear, each would
        // be registered twice, and every further call would add them again.
        base.interceptors().clear();
        for (Object interceptor : interceptors) {
            base.addInterceptor((Interceptor) interceptor);
        }
        base.networkInterceptors().clear();
        for (Object interceptor : networkInterceptors) {
            base.addNetworkInterceptor((Interceptor) interceptor);
        }
        // Each call mutates and returns the same wrapped builder rather than a fresh one.
        return base;
    }
}
