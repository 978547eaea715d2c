/*
 * Wraps one built OkHttpClient. Builders made from it start from that client's settings through
 * OkHttp's newBuilder, so any changes build a new client instead of altering this one.
 */
package unnamed;

import okhttp3.OkHttpClient;

/**
 * The app's OkHttp client (okhttp3.OkHttpClient, in client) built from an HttpClientBuilder;
 * newBuilder gives a builder that starts from its settings.
 */
public final class HttpClient {
    public final OkHttpClient client;

    public HttpClient(HttpClientBuilder builder) {
        this.client = builder.toOkHttpBuilder().build();
    }

    public HttpClientBuilder newBuilder() {
        return new HttpClientBuilder(client);
    }

    public HttpClientBuilder toBuilder() {
        return newBuilder();
    }
}
