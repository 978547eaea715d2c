package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;

/**
 * Media3's OkHttpDataSource.Factory on the app's client; userAgent is read each time a data
 * source is made, so a new value applies to the next stream.
 */
public final class ConnectionRegistry implements SourceFactory {
    public final HttpClient client;
    public String userAgent;

    public ConnectionRegistry(HttpClient client) {
        this.client = client;
    }

    @Override
    public DataSource createDataSource() {
        return new OkHttpDataSource.Factory(client.client).setUserAgent(userAgent).createDataSource();
    }
}
