package unnamed

import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource

/** Media3's DefaultMediaSourceFactory over a data source factory and extractors. */
class MediaSourceFactory(dataSourceFactory: DataSourceFactory, extractorsFactory: ExtractorsFactory) :
    MediaSource.Factory by DefaultMediaSourceFactory(dataSourceFactory, extractorsFactory)
