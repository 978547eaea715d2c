/*
 * Builds VodRepository by hand on an in-memory Room database, along with the settings, session,
 * sync, scheduler and playlist services it takes, and checks home content for playlist 2. It
 * covers the continue-watching section drawn by HomeSectionRenderer and opened by click and long
 * press, and next-up episode order. It also covers live-now guide mapping, per-profile filtering
 * of live rows and recents, and NextUpRow's labels. Rendered tests find the Compose root under the
 * decor view and walk its unmerged semantics tree for texts and the last clickable node. After
 * each test the database is closed.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.room.Room
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.bribevik.core.database.BribevikDatabase

/** HomeScreen's upper row (HomeSectionRenderer kind 0) shows a synced playlist's continue watching and opens it. */
@RunWith(RobolectricTestRunner::class)
class HomeRowsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * In-memory, so each test instance starts empty. allowMainThreadQueries lets runBlocking calls
     * on the test thread reach it.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, BribevikDatabase::class.java).allowMainThreadQueries().build()
    private val settings = SettingsRepository(context, DeviceCapabilities(context))
    private val scope = CoroutineScope(Dispatchers.IO)
    private val http = HttpClient(OkHttp)
    private val api = XtreamApiClient(ServerConfig(http))
    private val sessions = SessionRepository(db.progressReporter(), settings)
    private val locks = SyncRepository(db.E(), db.catalogRepository(), db.cacheRepository(), sessions, settings, CoroutineErrors(9.toByte()), scope)
    /**
     * The same Lazy, returning Unit, fills each of the scheduler's Lazy parameters.
     */
    private val unused = dagger.Lazy<Any> { Unit }
    private val scheduler = PlaylistSyncScheduler(context, unused, unused, unused, unused, unused, unused,
        db.playlistDao(), db.vodRecentDao(), NetworkStatus(context), AppCoroutineScope(scope))
    private val playlists = PlaylistCache(db.playlistDao(), ContentResolverWrapper(context), api, PortalClient(http), RequestCounter(), settings,
        scheduler, Any(), PlaylistFileHelper(context), Dispatchers.IO)
    private val repo = VodRepository(db.vodMovieDao(), db.catalogRepository(), db.vodRecentDao(), db.H(), db.alertDao(), db.U(),
        db.channelHealthDao(), db.playCountDao(), playlists, api, playlists, sessions, locks, db.lockDao(), scheduler, settings,
        CoroutineErrors(9.toByte()), DataModule.provideSessionDao(db), db.appSettingsDao(), db.analyticsSink(), dagger.Lazy<Any> { Unit })

    /**
     * Closes the in-memory database after every test. That discards its data.
     */
    @After fun close() = db.close()

    @Test
    fun continueWatchingRowShowsAndOpensTheSyncedMovie() {
        // The vod sync_state row marks playlist 2 as synced before home rows are read.
        val state = runBlocking {
            VodSql.exec(db, "INSERT INTO sync_state (playlistId, kind, lastSuccessAt, itemCount, pendingRemovalCount, pendingRemovalOf, pendingRematchMatched," +
                " pendingRematchTotal, rematchedCount, purgedUserDataCount) VALUES (2, 'vod', 1, 1, 0, 0, 0, 0, 0, 0)")
            VodSql.exec(db, "INSERT INTO categories (playlistId, type, categoryId, name, sortOrder, isAdult, hash) VALUES (2, 'vod', 'a', 'a', 0, 0, 0)")
            // The "[4K]" tag in the stored title must be gone from the card, which shows "Heat".
            VodSql.exec(db, "INSERT INTO vod_movies (playlistId, streamId, title, containerExtension, addedAt, categoryId, sortOrder, hash) VALUES (2, 20, 'Heat [4K]', 'mp4', 1, 'a', 0, 0)")
            // The recent belongs to profile 7, matching the Portal and the active settings.
            VodSql.exec(db, "INSERT INTO vod_recents (playlistId, profileId, kind, itemId, watchedAt) VALUES (2, 7, 'movie', 20, 5)")
            settings.setActivePlaylistAndProfile(2, 7)
            // first with a predicate skips any emission whose upper row is still empty.
            repo.homeRows(Portal(7, 2)).first { it.upperRowItems.isNotEmpty() }
        }
        // opened records the open callback's two arguments. menus records each long-press payload.
        var opened: Pair<Any?, Any?>? = null
        val menus = mutableListOf<Any?>()
        // The renderer gets the loaded home state wrapped in a Compose mutable state.
        val renderer = HomeSectionRenderer(mutableMapOf<Any?, Any?>(), ByteValue(mutableStateOf<Any?>(null)),
            kg2 { a, b -> opened = a to b; Unit }, ClickHandler { menus += it; Unit }, ByteValue(mutableStateOf<Any?>(state)), 0.toByte())

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            LazyColumn { item { renderer.x(ComposeValue(this), Composer.wrap(currentComposer), 0) } }
        }
        // Lets composition and layout settle for 200 ms of looper time before the tree is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // Depth-first search of the view tree for the first view that is a Compose root.
        fun find(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val texts = mutableListOf<String>()
        var card: SemanticsNode? = null
        // Collects each node's text, joining multi-part text with spaces. card ends as the last
        // clickable node in depth-first order.
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.let { t -> texts += t.joinToString(" ") { it.text } }
            if (node.config.getOrNull(SemanticsActions.OnClick) != null) card = node
            node.children.forEach(::walk)
        }
        walk(find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        // The row's title and the movie's card with its tags cleaned off the title.
        assertTrue(texts.toString(), texts.containsAll(listOf("Continue watching", "Heat")))
        card!!.config[SemanticsActions.OnClick].action!!.invoke()
        // A click opens playlist 2's stream 20.
        assertEquals(2L to 20L, opened)
        card!!.config[SemanticsActions.OnLongClick].action!!.invoke()
        // A long press hands the menu the movie with inContinueWatching true and its cleaned
        // title.
        assertEquals("ContentEvent(type=MOVIE, id=20, title=Heat, inContinueWatching=true)", menus.single().toString())
    }

    @Test
    fun nextUpIsTheRecentEpisodeUntilWatchedThenTheFirstUnwatchedAfterIt() {
        val portal = Portal(7, 2)
        // Reduces each next-up entry to (episode id, kind).
        fun next() = runBlocking { repo.nextUp(portal).first() }.map { it.episode.id to it.kind }
        // Marks one episode watched for profile 7.
        fun watch(id: Long) = runBlocking { VodSql.exec(db, "INSERT INTO watched_items (playlistId, kind, streamId, profileId, watchedAt) VALUES (2, 'episode', $id, 7, 1)") }
        runBlocking {
            VodSql.exec(db, "INSERT INTO vod_series (playlistId, seriesId, title, sortOrder, hash) VALUES (2, 10, 'Lost', 1, 0)")
            // Episodes 101 and 102 belong to one season, and 201 starts the next, as the
            // NEW_SEASON result below expects.
            VodSql.exec(db, "INSERT INTO series_episodes VALUES (2, 10, 101, 1, 1, 'One', NULL, NULL, NULL, 'mkv', 0, 0), (2, 10, 102, 1, 2, 'Two', NULL, NULL, NULL, 'mkv', 1, 0)," +
                " (2, 10, 201, 2, 1, 'Three', NULL, NULL, NULL, 'mkv', 0, 0)")
            // The series' recent points at episode 101.
            VodSql.exec(db, "INSERT INTO vod_recents (playlistId, profileId, kind, itemId, episodeId, watchedAt) VALUES (2, 7, 'series', 10, 101, 5)")
        }
        // While the recent episode is unwatched it is offered again as CONTINUE. Once it is
        // watched, 102 follows as NEXT_EPISODE, then 201 as NEW_SEASON, and nothing is left after
        // 201.
        assertEquals(listOf(101L to NextUpKind.CONTINUE), next())
        watch(101)
        assertEquals(listOf(102L to NextUpKind.NEXT_EPISODE), next())
        watch(102)
        assertEquals(listOf(201L to NextUpKind.NEW_SEASON), next())
        watch(201)
        assertEquals(emptyList<Any>(), next())
    }

    /** Home's live-now row reads a channel's guide as the guide does: the user's guide channel (epg_mapping_overrides), else its own. */
    @Test
    fun liveNowShowsTheMappedGuideChannelsProgramme() {
        val portal = Portal(7, 2)
        // Guide times are stored in epoch seconds.
        val now = System.currentTimeMillis() / 1000
        fun titles() = runBlocking { repo.liveNow(portal).first() }.map { it.channel.name to it.title }
        runBlocking {
            // Stream 5 in playlist 2 is named "Business Wire", with its own guide id "business".
            db.cacheRepository().upsert(listOf(ChannelEntity(2L, 5L, 1, "Business Wire", null, "business", null, false, 0, null, 1, 5L, null, null)))
            // Both guide ids get a programme running from a minute ago to ten minutes ahead, bound
            // through the ? arguments.
            VodSql.exec(db, "INSERT INTO epg_programmes (playlistId, epgChannelId, startEpochSec, endEpochSec, title, hash) VALUES" +
                " (2, 'business', ?, ?, 'Opening Bell', 0), (2, 'worldnews', ?, ?, 'World News', 0)", now - 60, now + 600, now - 60, now + 600)
        }
        // With no override the channel's own guide id is used.
        assertEquals(listOf("Business Wire" to "Opening Bell"), titles())
        // The override maps stream 5 to "worldnews", which must now win over the channel's own id.
        runBlocking { VodSql.exec(db, "INSERT INTO epg_mapping_overrides (playlistId, streamId, epgChannelId) VALUES (2, 5, 'worldnews')") }
        assertEquals(listOf("Business Wire" to "World News"), titles())
    }

    /** Live now holds the channels the profile's Live list holds: a kids profile's allowed categories, without its hidden channels. */
    @Test
    fun liveNowAndRecentChannelsHoldOnlyTheChannelsTheProfileSees() {
        val now = System.currentTimeMillis() / 1000
        runBlocking {
            // Each channel's guide id is "g" plus its stream id, with the given category.
            fun channel(id: Long, name: String, category: String) = ChannelEntity(2L, id, null, name, null, "g$id", category, false, 0, null, id.toInt(), id, null, null)
            db.cacheRepository().upsert(listOf(channel(5, "World News", "news"), channel(6, "Cartoon Corner", "kids"), channel(7, "Junior Science", "kids")))
            // Every channel airs a programme right now, so guide data alone excludes none.
            for (id in 5..7) VodSql.exec(db, "INSERT INTO epg_programmes (playlistId, epgChannelId, startEpochSec, endEpochSec, title, hash) VALUES (2, ?, ?, ?, 'Now', 0)", "g$id", now - 60, now + 600)
            // Profile 8 has isKids 1.
            VodSql.exec(db, "INSERT INTO profiles (profileId, name, avatar, isKids, sortOrder, createdAt) VALUES (8, 'Lina', 0, 1, 0, 0)")
            VodSql.exec(db, "INSERT INTO kid_allowed_categories (profileId, playlistId, type, categoryId) VALUES (8, 2, 'live', 'kids')")
            // Stream 7 is hidden for profile 8 even though its category is allowed.
            VodSql.exec(db, "INSERT INTO hidden_channels (playlistId, profileId, streamId) VALUES (2, 8, 7)")
            // Each channel gets a recent for profile 8, with watchedAt equal to its id.
            for (id in 5..7) VodSql.exec(db, "INSERT INTO recent_channels (playlistId, streamId, profileId, watchedAt) VALUES (2, ?, 8, ?)", id, id)
            settings.setActiveProfileId(8)
        }
        // Stream 5 sits outside the allowed category and 7 is hidden, so only stream 6 remains,
        // both live now and among the recents.
        assertEquals(listOf("Cartoon Corner"), runBlocking { repo.liveNow(Portal(8, 2)).first() }.map { it.channel.name })
        assertEquals(listOf("Cartoon Corner"), runBlocking { repo.recentChannels(Portal(8, 2)).first() }.map { it.title })
    }

    @Test
    fun nextUpRowShowsThePosterCardWithItsLabels() {
        val next = NextUpUi(EpisodeItem(2, 30, 300, 1, null, 2, null), "Lost [1080p]", false, null, NextUpKind.NEXT_EPISODE)
        var opened: Any? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The click callback stores the item it receives.
            NextUpRow(listOf(next), { Modifier2.of(androidx.compose.ui.Modifier) }, wf2 { opened = it; Unit }, wf2 { Unit })
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        fun find(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val texts = mutableListOf<String>()
        var card: SemanticsNode? = null
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.let { t -> texts += t.joinToString(" ") { it.text } }
            if (node.config.getOrNull(SemanticsActions.OnClick) != null) card = node
            node.children.forEach(::walk)
        }
        walk(find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        // No server episode number: the 0-based position 2 shows as episode 3, on both badges.
        assertTrue(texts.toString(), texts.containsAll(listOf("Next up", "Lost", "S1 E3", "Next: S1 E3")))
        card!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The click passes back the very NextUpUi given to the row.
        assertEquals(next, opened)
    }
}
