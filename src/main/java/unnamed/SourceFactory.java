package unnamed;

import androidx.media3.datasource.DataSource;

/** A Media3 DataSource.Factory for the player's HTTP reads. */
public interface SourceFactory extends DataSource.Factory {
}
