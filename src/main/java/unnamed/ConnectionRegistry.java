package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import okhttp3.Call;

/**
 * Media3's OkHttpDataSource.Factory as PlaybackController uses it: the user agent is set as a
 * field, and each data source is made with the value it holds then.
 */
public final class ConnectionRegistry implements SourceFactory {
    public final OkHttpDataSource.Factory factory;
    public volatile String userAgent;

    public ConnectionRegistry(Call.Factory callFactory) {
        this.factory = new OkHttpDataSource.Factory(callFactory);
    }

    @Override
    public DataSource createDataSource() {
        return factory.setUserAgent(userAgent).createDataSource();
    }
}
