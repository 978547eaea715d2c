/*
 * Renders the movie, series and playlist screens in Compose on one Robolectric activity, with view
 * models built from the application's container. The data is a small set written in init: two M3U
 * playlists, an Action and a Drama category, one movie, and one series with one episode, with
 * playlist 1 and profile 0 active. Tests drive the UI only through the semantics tree. nodes
 * flattens the tree, await idles the main looper and polls the visible texts until a condition
 * holds, and click and longPress invoke a tagged node's action directly. Navigation callbacks
 * record into clicked, and effects the UI can't show are read back from the database with VodSql.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.bribevik.app.BribevikApplication
import tv.bribevik.core.database.BribevikDatabase

/** The movies and series grids, their details and the playlists screen on the container's view models and a stored playlist. */
@RunWith(RobolectricTestRunner::class)
class VodScreensTest {
    /**
     * The application's container, from which every repository and DAO below is taken and cast.
     */
    private val c = (ApplicationProvider.getApplicationContext<Context>() as BribevikApplication).container
    private val db = c.database.get() as BribevikDatabase
    private val playlists = c.playlistCache.get() as PlaylistCache
    private val settings = c.settings.get() as SettingsRepository
    private val vod = c.vodRepository.get() as VodRepository
    private val series = c.seriesRepository.get() as SeriesRepository
    /**
     * One activity per test instance, already brought up by setup; show replaces its content, so a
     * test can switch screens on it.
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    /**
     * Collects whatever the screens' navigation callbacks pass; JUnit builds a new instance for
     * each test, so it starts empty.
     */
    private val clicked = mutableListOf<Any?>()

    /**
     * Runs for every test before the test body; runBlocking makes sure all rows and settings are
     * written before anything is composed.
     */
    init {
        runBlocking {
            // Ids are fixed at 1 and 2, so tags such as playlist_remove_2 and queries on
            // playlistId 1 can name them directly.
            VodSql.exec(db, "INSERT INTO playlists (id, name, type, encryptedCredentials, liveOutputFormat, preferredServerIndex, usesCleartext, createdAt) VALUES (1, 'Home', 'M3U', X'00', 'ts', 0, 0, 1), (2, 'Work', 'M3U', X'00', 'ts', 0, 0, 2)")
            // Category ids 'a' and 'd' match the movie's and the series' categoryId, which gives
            // the "Action (1)" and "Drama (1)" counts.
            VodSql.exec(db, "INSERT INTO categories VALUES (1, 'vod', 'a', 'Action', 0, 0, 0), (1, 'series', 'd', 'Drama', 0, 0, 0)")
            VodSql.exec(db, "INSERT INTO vod_movies (playlistId, streamId, title, containerExtension, addedAt, categoryId, sortOrder, hash, plot, year) VALUES (1, 42, 'Heat', 'mkv', 5, 'a', 0, 0, 'A crew, a cop.', 1995)")
            // Series 10 is written through savePage with an empty HashIndex.
            db.playCountDao().savePage(1L, listOf(SeriesItem(10L, "Harbour Lights", null, 8.1, 2020, "d", 0)), HashIndex(emptyMap()))
            // Episode 101 of series 10 in playlist 1; its title "Arrival" is what the
            // series-detail tests wait for.
            VodSql.exec(db, "INSERT INTO series_episodes VALUES (1, 10, 101, 1, 1, 'Arrival', NULL, NULL, NULL, 'mkv', 0, 0)")
            settings.setActivePlaylistAndProfile(1, 0)
        }
    }

    @After
    fun close() {
        // The compositions end with the activity; run what their disposal queued (GuideScreenTest).
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * setContent on the same activity replaces any earlier composition, wrapped in the app theme.
     */
    private fun show(content: @Composable () -> Unit) = controller.get().setContent { BribevikTheme { content() } }

    /**
     * Looks the root up again on each call because show may have replaced the content.
     * measureAndLayoutForTest lays out pending changes, so the nodes read are current.
     */
    private fun nodes(): List<SemanticsNode> {
        fun find(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val root = find(controller.get().window.decorView)!!
        root.measureAndLayoutForTest()
        val all = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    /** Runs the loopers until [done] holds for the visible texts; returns them. */
    private fun await(done: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        // At most 200 rounds of idle, read and a 20 ms sleep, about four seconds. If done never
        // holds, the last texts are still returned, and the caller's assertion reports them.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            // Nodes without text are dropped; multi-part texts are joined with spaces.
            texts = nodes().mapNotNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } }
            if (done(texts)) break
            Thread.sleep(20)
        }
        return texts
    }

    private fun click(tag: String) {
        // first throws if no node carries the tag. The action is invoked without any touch input,
        // and its effects show up after the next await.
        nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun moviesGridShowsTilesAndOpensAMovie() {
        show { MoviesScreen({ clicked += it }, HomeViewModel(PortalManager(c.sessionRepository.get() as SessionRepository, settings), vod)) }
        val texts = await { "Heat" in it }
        // Both the All chip and the Action chip count the single movie.
        assertTrue("$texts", "✓ All (1)" in texts && "Action (1)" in texts)
        click("movie_42")
        await { clicked.isNotEmpty() }
        // A movie tile hands a MovieDetailRoute to the callback, not a bare id.
        assertEquals(listOf(MovieDetailRoute(42)), clicked)
    }

    @Test
    fun movieDetailShowsTheMovieAndKeepsItInTheWatchList() {
        // open(42) is called before composing, so the screen starts on the movie.
        val vm = ContentViewModel(playlists, c.channelRepository.get() as ChannelRepository, db.appSettingsDao(), vod, series).apply { open(42) }
        // A recents row without a resume point, which is why the detail offers removal instead of
        // resuming.
        runBlocking { VodSql.exec(db, "INSERT INTO vod_recents (playlistId, profileId, kind, itemId, episodeId, watchedAt) VALUES (1, 0, 'movie', 42, NULL, 1)") }
        show { MovieDetailScreen({ _, _ -> }, { _, _ -> }, {}, vm) }
        val texts = await { "A crew, a cop." in it && "Remove from continue watching" in it }
        assertTrue("$texts", "A crew, a cop." in texts && "Remove from continue watching" in texts)
        // In continue watching with no resume point: the detail offers to remove it, after Mark as watched too, until removed.
        click("movie_watched")
        // Waits for the toggle to flip, then checks that the removal entry survived the watched
        // mark.
        assertTrue("Remove from continue watching" in await { "Mark as unwatched" in it })
        click("movie_clear")
        // await stops once the entry is gone; the assertion re-checks the list that was returned.
        assertTrue("Remove from continue watching" !in await { "Remove from continue watching" !in it })
        click("movie_favorite")
        // The lambda ignores the texts and polls the view model's favorite state.
        await { vm.favorite.value }
        assertTrue(vm.favorite.value)
    }

    @Test
    fun seriesGridShowsTheCategoryAndOpensASeries() {
        show { SeriesScreen({ clicked += it }, MainViewModel(playlists, series)) }
        assertTrue("Drama (1)" in await { "Harbour Lights" in it })
        click("series_10")
        // No await is needed: the callback records the series id synchronously during the click.
        assertEquals(listOf(10L), clicked)
    }

    @Test
    fun seriesDetailMarksAndPlaysAnEpisode() {
        val vm = PlaybackSyncViewModel(playlists, series, 10L)
        show { SeriesDetailScreen({ a, b -> clicked += a to b }, { _, _ -> }, {}, vm) }
        await { texts -> texts.any { it.endsWith("Arrival") } }
        click("episode_watched_101")
        // Waits until the view model's watched set holds the episode; the set must then hold only
        // 101.
        await { 101L in vm.watched.value }
        assertEquals(setOf(101L), vm.watched.value)
        click("episode_101")
        await { clicked.isNotEmpty() }
        // The play callback receives 101 paired with 1.
        assertEquals(listOf(101L to 1L), clicked)
    }

    /** An episode left part-watched asks first, as the movie detail does: Resume plays it from there (onResume). */
    @Test
    fun seriesDetailAsksToResumeAPartWatchedEpisode() {
        val resumed = mutableListOf<Any?>()
        // Worked numbers: 60000 of 600000 ms is 10%, below the 95% cut, so the point is kept;
        // 60000 ms is shown as "1:00".
        runBlocking { vod.syncPlaylistKeys(1L, 101L, 60_000L, 600_000L) }
        show { SeriesDetailScreen({ a, b -> clicked += a to b }, { a, b -> resumed += a to b }, {}, PlaybackSyncViewModel(playlists, series, 10L)) }
        await { texts -> texts.any { it.endsWith("Arrival") } }
        click("episode_101")
        assertTrue("Resume from 1:00?" in await { "Resume from 1:00?" in it })
        click("episode_resume")
        // Resume goes through the second callback only; the first, plain-play one stays empty.
        assertEquals(listOf(101L to 1L), resumed)
        assertEquals(emptyList<Any?>(), clicked)
    }

    @Test
    fun seriesDetailWithoutEpisodesSaysSoOnceItsInfoFailed() {
        // Series 11 exists only for this test and has no episodes.
        runBlocking { db.playCountDao().savePage(1L, listOf(SeriesItem(11L, "Pixel Pals", null, 7.0, 2022, "d", 1)), HashIndex(emptyMap())) }
        show { SeriesDetailScreen({ _, _ -> }, { _, _ -> }, {}, PlaybackSyncViewModel(playlists, series, 11L)) }
        // get_series_info can't be asked (the stored playlist has no account): no seasons.
        val texts = await { "Nothing here yet." in it }
        // "Loading…" must be gone, so the screen ended its load rather than staying in it.
        assertTrue("$texts", "Pixel Pals" in texts && "Loading…" !in texts)
    }

    @Test
    fun playlistsScreenRemovesAfterConfirming() {
        val vm = PlaylistsViewModel(playlists, settings)
        show { PlaylistsScreen({}, vm) }
        // The tick is on Home because init made playlist 1 active.
        assertTrue("Work · M3U" in await { "✓ Home · M3U" in it })
        // Each dialog takes the focus when it opens (the D-pad's way in): rename's name field, remove's Cancel.
        fun focused(text: String) = nodes().any { n ->
            n.config.getOrNull(SemanticsProperties.Focused) == true && (n.config.getOrNull(SemanticsProperties.EditableText)?.text ?: n.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }) == text
        }
        click("playlist_rename_2")
        await { focused("Work") }
        assertTrue(focused("Work"))
        // Saves the rename dialog unchanged, so "Work" keeps its name for the removal below.
        click("playlist_rename_save")
        click("playlist_remove_2")
        await { texts -> "Remove playlist?" in texts && focused("Cancel") }
        assertTrue(focused("Cancel"))
        click("playlist_remove_confirm")
        // Waits until no row starts with "Work"; Home must stay, still ticked.
        val texts = await { texts -> texts.none { it.startsWith("Work") } }
        assertTrue("$texts", texts.none { it.startsWith("Work") } && "✓ Home · M3U" in texts)
    }

    @Test
    fun playlistsScreenShowsTheAccountsStatusAndExpiry() {
        runBlocking {
            // One Stalker and one Xtream playlist are added through the cache, as the add flow
            // would.
            playlists.addStalkerPlaylist("${AddPlaylistFixture.base}/stalker_portal/c/", "00:1A:79:00:00:01", "Portal", "", null, null)
            playlists.addXtreamPlaylist("demo", "demo", null, AddPlaylistFixture.base, "Demo")
        }
        show { PlaylistsScreen({}, PlaylistsViewModel(playlists, settings)) }
        // The stand-in's demo account: active, expiring in a year (a date after the status); the portal's profile: its expiry.
        val row = Regex("✓ Demo · XTREAM · ACTIVE · .*\\d{4}.*")
        val portal = Regex("Portal · STALKER · .*\\d{4}.*")
        val texts = await { t -> t.any(row::matches) && t.any(portal::matches) }
        // The tick is expected on Demo and Home is listed without one, so adding the Xtream
        // playlist moves the active mark.
        assertTrue("$texts", texts.any(row::matches) && texts.any(portal::matches) && "Home · M3U" in texts)
    }

    /**
     * Same lookup as click, invoking the long-click action instead.
     */
    private fun longPress(tag: String) {
        nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.config[SemanticsActions.OnLongClick].action!!.invoke()
    }

    /**
     * Blocks on a one-value query, so it can be used inside await's condition.
     */
    private fun count(sql: String) = runBlocking { VodSql.long(db, sql) }

    @Test
    fun cardMenusMarkAMovieAndListASeries() {
        show { MoviesScreen({}, HomeViewModel(PortalManager(c.sessionRepository.get() as SessionRepository, settings), vod)) }
        await { "Heat" in it }
        longPress("movie_42")
        var texts = await { "Mark as watched" in it }
        // Before any change the menu offers adding to the list and no removal from continue
        // watching.
        assertTrue("$texts", "Add to my list" in texts && "Remove from continue watching" !in texts)
        // Menu entries are tagged by position: for this movie entry 1 marks it watched, and for
        // the series below entry 0 adds it to the list.
        click("vod_menu_1")
        await { count("SELECT COUNT(*) FROM watched_items WHERE streamId = 42") == 1L }
        assertEquals(1L, count("SELECT COUNT(*) FROM watched_items WHERE streamId = 42"))
        // The entries say what they will do for the movie now: watched, in my list, in continue watching.
        runBlocking {
            // Rows written directly put the movie in the list and in continue watching before the
            // menu is opened again.
            VodSql.exec(db, "INSERT INTO vod_favorites (playlistId, profileId, kind, itemId, sortOrder, addedAt) VALUES (1, 0, 'movie', 42, 0, 1)")
            VodSql.exec(db, "INSERT INTO vod_recents (playlistId, profileId, kind, itemId, episodeId, watchedAt) VALUES (1, 0, 'movie', 42, NULL, 1)")
        }
        longPress("movie_42")
        texts = await { "Mark as unwatched" in it }
        assertTrue("$texts", "Remove from my list" in texts && "Remove from continue watching" in texts)
        // BACK closes the menu as its Cancel does; the grid stays.
        controller.get().onBackPressedDispatcher.onBackPressed()
        texts = await { "Mark as unwatched" !in it }
        assertTrue("$texts", "Mark as unwatched" !in texts && "Heat" in texts)
        // Replaces the movie grid with the series grid on the same activity.
        show { SeriesScreen({}, MainViewModel(playlists, series)) }
        await { "Harbour Lights" in it }
        longPress("series_10")
        await { "Add to my list" in it }
        click("vod_menu_0")
        await { count("SELECT COUNT(*) FROM vod_favorites WHERE itemId = 10") == 1L }
        assertEquals(1L, count("SELECT COUNT(*) FROM vod_favorites WHERE itemId = 10"))
        // The given dialogs: the mark-series confirm (MarkHolder) and the mark-failed notice.
        val target = VodCardMenuTarget().apply { markFailed.value = true }
        // The 2 passed here shows up as the "2 seasons have not been loaded" text asserted below.
        show { MarkSeriesConfirm(2, SeriesMarkHolder(series, 1L, 10L, target) {}); VodMarkFailed(target) }
        texts = await { "Could not mark as watched" in it }
        assertTrue("$texts", "Could not mark as watched" in texts && texts.any { it.startsWith("2 seasons have not been loaded") })
    }

    @Test
    fun seriesDetailStoresTheSortOrder() {
        val vm = PlaybackSyncViewModel(playlists, series, 10L)
        show { SeriesDetailScreen({ _, _ -> }, { _, _ -> }, {}, vm) }
        await { texts -> texts.any { it.endsWith("Arrival") } }
        // series_order is clicked, then series_remove_recent; afterwards the view model's
        // descending flag must be set.
        click("series_order")
        click("series_remove_recent")
        // Reads the first value of the stored sort modes on every call, so await sees fresh
        // values.
        val modes = { runBlocking { settings.dataStore.data.seriesSortModes().first() } }
        await { modes().isNotEmpty() }
        // The stored map is keyed by playlist 1, not by series 10.
        assertEquals(mapOf(1L to SortKind.NAME), modes())
        assertTrue(vm.descending.value)
    }

    @Test
    fun trailerSearchOpensWhereAnAppHandlesIt() {
        // Worked example: the "HD:" prefix, the bracketed tag and "1080p" are dropped from the
        // title, the year and "trailer" are appended, and spaces become "+".
        val url = TrailerQuery.buildSearchUrl("HD: Heat [x] 1080p", 1995)
        assertEquals("https://www.youtube.com/results?search_query=Heat+1995+trailer", url)
        val app = ApplicationProvider.getApplicationContext<Context>()
        // With nothing registered to handle the URL, openTrailer returns false.
        assertTrue(!openTrailer(app, "Heat", 1995))
        val info = android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "yt"; name = "Yt" } }
        // Registers a handler for exactly this VIEW intent; openTrailer then returns true, and the
        // started activity carries the same URL.
        shadowOf(app.packageManager).addResolveInfoForIntent(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)), info)
        assertTrue(openTrailer(app, "Heat", 1995))
        assertEquals(url, shadowOf(app as android.app.Application).nextStartedActivity.dataString)
    }
}
