/*
 * Wires VodRepository to an in-memory Room database and checks HomeViewModel's latest, favourite
 * and continue-watching movies, plus the repository's categories and summary. The view model
 * follows the active playlist and profile through PortalManager and settings. Every assertion
 * therefore reads a fresh first() after each settings or database change. Category locks hide
 * movies from one profile only, movies of another playlist never show, and a kids profile is
 * limited to its allowed categories.
 */
package unnamed

import androidx.room.Room
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.bribevik.core.database.BribevikDatabase

/** Home's movie rows for the active profile and playlist (VodRepository as ServiceFactory case 47 builds it). */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, BribevikDatabase::class.java).allowMainThreadQueries().build()
    private val settings = SettingsRepository(context, DeviceCapabilities(context))
    private val scope = CoroutineScope(Dispatchers.IO)
    private val http = HttpClient(OkHttp)
    private val api = XtreamApiClient(ServerConfig(http))
    private val sessions = SessionRepository(db.progressReporter(), settings)
    private val locks = SyncRepository(db.E(), db.catalogRepository(), db.cacheRepository(), sessions, settings, CoroutineErrors(9.toByte()), scope)
    private val unused = dagger.Lazy<Any> { Unit }
    private val scheduler = PlaylistSyncScheduler(context, unused, unused, unused, unused, unused, unused,
        db.playlistDao(), db.vodRecentDao(), NetworkStatus(context), AppCoroutineScope(scope))
    private val playlists = PlaylistCache(db.playlistDao(), ContentResolverWrapper(context), api, PortalClient(http), RequestCounter(), settings,
        scheduler, Any(), PlaylistFileHelper(context), Dispatchers.IO)
    private val repo = VodRepository(db.vodMovieDao(), db.catalogRepository(), db.vodRecentDao(), db.H(), db.alertDao(), db.U(),
        db.channelHealthDao(), db.playCountDao(), playlists, api, playlists, sessions, locks, db.lockDao(), scheduler, settings,
        CoroutineErrors(9.toByte()), DataModule.provideSessionDao(db), db.appSettingsDao(), db.analyticsSink(), dagger.Lazy<Any> { Unit })

    @After fun close() = db.close()

    /**
     * Inserts a movie titled "Movie <streamId>" whose sortOrder equals its streamId. The values
     * bind through VodSql.exec's ? arguments.
     */
    private suspend fun movie(playlistId: Long, streamId: Long, category: String, addedAt: Long) = VodSql.exec(db,
        "INSERT INTO vod_movies (playlistId, streamId, title, containerExtension, addedAt, categoryId, sortOrder, hash) VALUES (?, ?, ?, 'mp4', ?, ?, ?, 0)",
        playlistId, streamId, "Movie $streamId", addedAt, category, streamId)

    @Test
    fun rowsFollowTheActiveProfileAndPlaylistAndSkipLockedCategories() = runBlocking {
        // Playlist 2 synced (so opening home asks for no sync), two categories, b locked for profile 7.
        VodSql.exec(db, "INSERT INTO sync_state (playlistId, kind, lastSuccessAt, itemCount, pendingRemovalCount, pendingRemovalOf, pendingRematchMatched," +
            " pendingRematchTotal, rematchedCount, purgedUserDataCount) VALUES (2, 'vod', 1, 3, 0, 0, 0, 0, 0, 0)")
        // Categories a and b of playlist 2, both non-adult.
        for (c in listOf("a", "b")) VodSql.exec(db, "INSERT INTO categories (playlistId, type, categoryId, name, sortOrder, isAdult, hash) VALUES (2, 'vod', ?, ?, 0, 0, 0)", c, c)
        // Locks category b for profile 7 only.
        VodSql.exec(db, "INSERT INTO locked_categories (profileId, playlistId, type, categoryId) VALUES (7, 2, 'vod', 'b')")
        // Movies 20, 21 and 22 belong to playlist 2, with addedAt 100, 300 and 500. Movie 30 has
        // the newest addedAt, 900, but belongs to playlist 1.
        movie(2, 20, "a", 100); movie(2, 21, "a", 300); movie(2, 22, "b", 500); movie(1, 30, "a", 900)
        // Profile 7 favours 21 and 22. Profile 8 favours 20.
        VodSql.exec(db, "INSERT INTO vod_favorites (playlistId, profileId, kind, itemId, sortOrder, addedAt) VALUES (2, 7, 'movie', 21, 0, 0), (2, 8, 'movie', 20, 0, 0), (2, 7, 'movie', 22, 1, 0)")
        // Profile 7 recently watched 20, and profile 8 watched 21.
        VodSql.exec(db, "INSERT INTO vod_recents (playlistId, profileId, kind, itemId, watchedAt) VALUES (2, 7, 'movie', 20, 5), (2, 8, 'movie', 21, 6)")
        settings.setActivePlaylistAndProfile(2, 7)

        val home = HomeViewModel(PortalManager(sessions, settings), repo)
        fun ids(movies: List<VodMovieEntity>) = movies.map { it.streamId }
        // Newest first, without the locked category's movie or another playlist's.
        assertEquals(listOf(21L, 20L), ids(home.latestMovies.first()))
        // Favourite 22 is dropped because its category is locked for profile 7.
        assertEquals(listOf(21L), ids(home.favorites.first()))
        assertEquals(listOf(20L), ids(home.continueWatching.first()))
        // Only the unlocked category is listed.
        assertEquals(listOf("a"), repo.categories(Portal(7, 2)).first().map { it.categoryId })
        assertEquals(HomeUiState(2, 0, 3, 0), repo.summary(Portal(7, 2)).first())

        // Another profile of the same playlist sees its own lists and the unlocked category.
        settings.setActivePlaylistAndProfile(2, 8)
        // Profile 8 has no locks, so all three of playlist 2's movies show, newest first.
        assertEquals(listOf(22L, 21L, 20L), ids(home.latestMovies.first()))
        // Continue watching follows profile 8's own recent, 21.
        assertEquals(listOf(21L), ids(home.continueWatching.first()))

        // A kids profile sees its allowed categories only (kid_allowed_categories).
        VodSql.exec(db, "INSERT INTO profiles (profileId, name, avatar, isKids, sortOrder, createdAt) VALUES (8, 'Kim', 0, 1, 0, 0)")
        VodSql.exec(db, "INSERT INTO kid_allowed_categories (profileId, playlistId, type, categoryId) VALUES (8, 2, 'vod', 'b')")
        // With b as its only allowed category, the kids profile now sees just b.
        assertEquals(listOf("b"), repo.categories(Portal(8, 2)).first().map { it.categoryId })
        // Only movie 22, in b, stays in the latest row.
        assertEquals(listOf(22L), ids(home.latestMovies.first()))
    }
}
