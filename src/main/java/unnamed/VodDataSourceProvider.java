package unnamed;

import androidx.media3.datasource.DataSource;

/** The data sources of VOD players: HTTP reads through the controller's factory and its user agent. */
public final class VodDataSourceProvider implements SourceFactory {
    public final PlaybackController controller;

    public VodDataSourceProvider(PlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public DataSource createDataSource() {
        return controller.httpFactory.createDataSource();
    }
}
