package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class ContentViewModel(
    factory: DownloadsFactory,
    val channelRepository: ChannelRepository,
    val preferences: AppSettings,
    val movieRepository: MovieRepository,
    val seriesRepository: SeriesRepository
) : df8() {

    /** The active playlist (DownloadsFactory.downloads). */
    val activePlaylist: Flow<Any?> = factory.downloads
    /** The movie shown (the detail route's stream id): open() sets it. */
    val movieId = MutableStateFlow<Long?>(null)
    /** Bumped after an action so the detail is read again. */
    val revision = MutableStateFlow(0)
    /** Whether the movie is in the profile's watch list (vod_favorites). */
    val favorite = MutableStateFlow(false)

    val _saved: dl7 = bq4.g(null)
    val state: dl7 = _saved

    init {
        // Launches the initial load when the view model is created, tied to the view-model scope.
        bq4.J(gf8.a(this), null, null, ContentLoadJob(this, null, 0), 3)
    }

    // Shared while subscribed, kept for 5 s after the last subscriber leaves
    val uiState: bc6 = vo8.H(
        h58.v(sa2.a(factory.downloads, FlowTransformLambda(4, null, this))),
        gf8.a(this),
        uk7(5000L, Long.MAX_VALUE),
        InitialContentState(15)
    )
}
