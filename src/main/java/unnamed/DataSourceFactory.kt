package unnamed

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource

/** Media3's DefaultDataSource.Factory: local, asset and content URIs, HTTP through the given factory. */
class DataSourceFactory(context: Context, httpFactory: SourceFactory) :
    DataSource.Factory by DefaultDataSource.Factory(context, httpFactory)
