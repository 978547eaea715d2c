/*
 * Collects a client, a url and an optional host list, then builds a DohDns around a copy of the
 * client with its resolver swapped in. build() needs setClient and setUrl to have been called
 * first. The no-argument constructor supplies the default pool, the body policy and redirect
 * checking.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class RequestBuilder {
    public Object client;
    public Object url;
    public Object headers;
    public final Object pool;
    public Object bodyPolicy;
    public boolean checkRedirects;

    public RequestBuilder() {
        pool = ConnectionPool.DEFAULT;
        bodyPolicy = new BodyPolicy((byte) 17);
        checkRedirects = true;
    }

    public void setHeaders(ArrayList headers) {
        this.headers = headers;
    }

    public DohDns build() {
        HttpClient client = (HttpClient) this.client;
        if (client == null) {
            throw new NullPointerException("client not set");
        }
        ConnectionPool connectionPool = (ConnectionPool) this.pool;
        HttpClientBuilder builder = client.toBuilder();
        // Reading the media type makes sure DohDns is initialised.
        MediaType mediaType = DohDns.MEDIA_TYPE;
        ArrayList headers = (ArrayList) this.headers;
        Dns dns;
        // With a headers list, resolution goes through a BootstrapDns keyed by the url's host;
        // otherwise Dns.DEFAULT is used.
        if (headers != null) {
            HttpUrl hostUrl = (HttpUrl) this.url;
            hostUrl.getClass();
            String host = hostUrl.host;
            dns = new BootstrapDns(host, headers);
        } else {
            dns = Dns.DEFAULT;
        }
        // Cached routes are dropped only when the resolver actually changes, so routes found
        // through the old resolver are not reused.
        if (!dns.equals(builder.dns)) {
            builder.routeCache = null;
        }
        builder.dns = dns;
        HttpClient build = new HttpClient(builder);
        HttpUrl url = (HttpUrl) this.url;
        if (url != null) {
            // The final true is always passed. checkRedirects is true unless disableRedirects was
            // called.
            return new DohDns(connectionPool, build, url, (BodyPolicy) this.bodyPolicy, this.checkRedirects, true);
        }
        Errors.fail("url not set");
        return null;
    }

    public void setClient(HttpClient client) {
        this.client = client;
    }

    public void disableRedirects() {
        this.checkRedirects = false;
    }

    public void setUrl(HttpUrl url) {
        this.url = url;
    }

    public RequestBuilder(Context context) {
        this.pool = context;
        // Reading the shared defaults makes sure they are initialised.
        SharedDefaults shared = Defaults.SHARED;
    }
}
