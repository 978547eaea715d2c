/*
 * Builds the whole graph in one NavHost. Most destinations go through shellRoute, which picks a
 * NavHostRouteContent variant through the route lambda. Sports, radio, settings and the player are
 * composed inline, and the routes without a shell go through shellLess, all under
 * ContainerViewModels with the current Context. Drawer moves go through openSection, which also
 * writes the Live flag and the guide's open counter into the new top entry's saved state.
 * GuideOpened turns that counter into a guide reset.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * The app's destinations (Navigation Compose, type-safe routes), each inside the shell with its
 * drawer section (the sections NavHostRouteContent gives them). A route's screen joins its
 * destination as its file comes into the build (build/not-compiled.txt: NavHostRouteContent,
 * AppNavHostContent and the screens they call); the routes drawn without the shell
 * (NavHostContent: onboarding, backup transfer, stream diagnostics ...) join with their screens.
 * A screen opens the player by navigating to [NavRequest] (the player route; [play]).
 */
@Composable
fun AppNavHost(
    startDestination: Any,
    navController: NavHostController = rememberNavController(),
    showGuide: Boolean = true,
    showSettings: Boolean = true,
    showRadio: Boolean = true,
    hiddenRoutes: Set<Any> = emptySet(),
    startLive: Boolean = false,
) {
    // The start-screen setting's Live TV: the home route shows the Live screen (HomeRoute's flag).
    if (startLive) LaunchedEffect(navController) { navController.getBackStackEntry<HomeRoute>().savedStateHandle[LIVE_FLAG] = true }
    val onSelect: (NavSection) -> Unit = { section -> navController.openSection(section) }
    // The destinations' lambdas read the hidden routes through this state, so a change (Settings'
    // home sections) reaches the drawer of the screen already shown.
    val hiddenState = rememberUpdatedState(hiddenRoutes)
    // BribevikApp.kt's route lambdas (NavHostRouteContent, by variant) over the same shell values:
    // the drawer's section callback, AppShell's flags (the offline holder is read negated) and hidden routes.
    val nav = remember(navController) { cz4(navController) }
    // Its b casts the argument to NavSection and forwards it to onSelect, so any other argument
    // fails with ClassCastException.
    val drawer = remember(navController) { object : wf2 { override fun b(a: Any?): Any? = onSelect(a as NavSection) } }
    val onNavigate = remember { object : Provider3 { override fun get(): Any? = Unit } }
    // These holders are rebuilt on every recomposition of AppNavHost, each lambda reading the
    // parameter captured in that composition.
    val guide = ValueHolder { showGuide }
    val settings = ValueHolder { showSettings }
    val offline = ValueHolder { !showRadio }
    val hidden = ValueHolder { hiddenState.value }
    val none = ValueHolder { false }
    val profile = ValueHolder { null }
    val route: (Byte) -> NavHostRouteContent = { variant ->
        NavHostRouteContent(drawer, onNavigate, guide, none, settings, offline, hidden, profile, nav, variant)
    }
    NavHost(navController, startDestination) {
        // The byte is the route content variant. Home uses 12, which is not in OPENS_GROUP, so
        // shellRoute opens no group for it.
        shellRoute<HomeRoute>(12, route)
        shellRoute<GuideRoute>(11, route) { entry -> GuideOpened(entry) }
        composable<SportsRoute> {
            ContainerViewModels(LocalContext.current) {
                // Built here rather than through a route variant, with the guide section selected
                // in the drawer.
                AppShell(NavSection.GUIDE, onSelect, showGuide, showSettings, showRadio, hiddenState.value) {
                    // A play callback turns (streamId, playlistId) into NavRequest(streamId, null,
                    // playlistId), for example 7 and 3 into NavRequest(7, null, 3), and then
                    // navigates to the player.
                    SportsScreen(androidx.lifecycle.viewmodel.compose.viewModel()) { streamId, playlistId -> navController.play(NavRequest(streamId, null, playlistId)) }
                }
            }
        }
        shellRoute<MoviesRoute>(13, route)
        shellRoute<SeriesRoute>(0, route)
        shellRoute<SeriesDetailRoute>(1, route)
        shellRoute<MovieDetailRoute>(14, route)
        // The radio screen under its next/previous station keys (RadioKeys).
        composable<RadioRoute> { entry ->
            val scope = this
            ContainerViewModels(LocalContext.current) {
                RadioKeys {
                    // Variant 10 is in OPENS_GROUP, so the group its content ends is opened by
                    // hand, just as shellRoute does for the other variants in that set.
                    currentComposer.startReplaceGroup(10)
                    route(10).invoke(ComposeScope2(scope), gy4(entry), Composer.wrap(currentComposer), 0)
                }
            }
        }
        shellRoute<SearchRoute>(9, route)
        shellRoute<ProfilesRoute>(2, route)
        // The settings screen (AppNavHostContent kind 14) in the shell: the nested settings graph
        // that builds it in BribevikApp.kt is in no file.
        // Its hidden key sequence (diagnosticsShortcut) opens the stream diagnostics; the about page's links navigate through LocalSettingsNav.
        composable<SettingsRoute> {
            ContainerViewModels(LocalContext.current) {
                // The Refresher navigates to StreamDiagnosticsRoute each time the shortcut invokes
                // it. The shortcut's modifier goes onto the Box that encloses the whole shell.
                val shortcut = StreamDiagnosticsScreenKt.diagnosticsShortcut(object : Refresher { override fun invoke(): Any = navController.navigate(StreamDiagnosticsRoute) }, Composer.wrap(currentComposer) as UiComposer)
                Box(shortcut.real) { CompositionLocalProvider(LocalSettingsNav provides navController) {
                    AppShell(NavSection.SETTINGS, onSelect, showGuide, showSettings, showRadio, hiddenState.value) {
                        AppNavHostContent(nav, 14).invoke(Composer.wrap(currentComposer), 0)
                    }
                } }
            }
        }
        shellRoute<PlaylistsRoute>(4, route)
        shellRoute<LicensesRoute>(6, route)
        shellRoute<FfmpegLicenseRoute>(8, route)
        // The destinations without the shell (NavHostContent, by kind).
        shellLess<OnboardingRoute>(nav, 0)
        shellLess<CrashReportsRoute>(nav, 1)
        shellLess<StreamDiagnosticsRoute>(nav, 2)
        shellLess<AccountRoute>(nav, 6)
        shellLess<BackupTransferRoute>(nav, 4)
        // The player (full screen, no shell): the route every play callback navigates to.
        composable<NavRequest> { entry ->
            ContainerViewModels(LocalContext.current) { PlayerRoute(entry.toRoute()) { navController.popBackStack() } }
        }
    }
}

/** The route variants whose shell ends a group it did not start (NavHostRouteContent's endGroup): their group opens here. */
private val OPENS_GROUP = setOf<Byte>(0, 2, 9, 10, 11, 13)

/**
 * Registers route T as a shell destination: the reified type is the route, variant picks the
 * content, and opened composes first (empty by default).
 */
private inline fun <reified T : Any> NavGraphBuilder.shellRoute(
    variant: Byte, noinline route: (Byte) -> NavHostRouteContent, noinline opened: @Composable (NavBackStackEntry) -> Unit = {},
) {
    composable<T> { entry ->
        val scope = this
        // The view-model scope encloses both opened and the route content, so both resolve their
        // view models under ContainerViewModels.
        ContainerViewModels(LocalContext.current) {
            opened(entry)
            val composer = currentComposer
            // Only variants in OPENS_GROUP open a group here, keyed by the variant: 11 (guide)
            // opens group 11, while 12 (home) opens none. Opening it after opened(entry) keeps
            // GuideOpened outside that group.
            if (variant in OPENS_GROUP) composer.startReplaceGroup(variant.toInt())
            route(variant).invoke(ComposeScope2(scope), gy4(entry), Composer.wrap(composer), 0)
        }
    }
}

/**
 * The cast is unchecked: JavaBridge's value is used as a composable destination body without any
 * check of its type.
 */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T : Any> NavGraphBuilder.shellLess(nav: cz4, kind: Byte) {
    // Under the container's view-model factory as every other destination (the onboarding form's AddPlaylistViewModel).
    val content = JavaBridge(NavHostContent(nav, kind)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
    composable<T> { entry ->
        val scope = this
        ContainerViewModels(LocalContext.current) { scope.content(entry) }
    }
}

/** Opens the player on [request]: a live channel, a catch-up programme (startAt) or a title (vod). */
fun NavHostController.play(request: NavRequest) = navigate(request)

/**
 * A drawer section's route (LIVE: the home route, showing the Live screen) as the top of the back
 * stack: one entry per section, each keeping its state while another is shown.
 */
fun NavHostController.openSection(section: NavSection) {
    // A section whose route() is null lands on HomeRoute.
    navigate(section.route() ?: HomeRoute) {
        // Pops back to the graph's start destination and saves the popped entries' state.
        // restoreState brings back the chosen section's saved stack, and launchSingleTop keeps a
        // section already on top from being pushed a second time.
        popUpTo(graph.findStartDestination().id) { saveState = true }
        launchSingleTop = true
        restoreState = true
    }
    // navigate has already made the new entry current, so these writes land on the section just
    // opened.
    if (section == NavSection.LIVE) currentBackStackEntry?.savedStateHandle?.set(LIVE_FLAG, true)
    // Counts the guide's drawer opens: 0 becomes 1 on the first, and 1 becomes 2 when the guide is
    // picked again while shown (single top keeps the same entry). Each pick therefore gives a new
    // value.
    if (section == NavSection.GUIDE) currentBackStackEntry?.savedStateHandle?.let { it[GUIDE_OPENED] = (it.get<Long>(GUIDE_OPENED) ?: 0L) + 1 }
}

/** How often the drawer opened the guide (its entry's saved state). */
private const val GUIDE_OPENED = "guide_opened"

/** The guide's route opened from the drawer (again, also while shown): the guide goes back to now. */
@Composable
private fun GuideOpened(entry: NavBackStackEntry) {
    // A StateFlow over the entry's saved counter, starting at 0 while the drawer has never opened
    // the guide; it is remembered per entry.
    val opened by remember(entry) { entry.savedStateHandle.getStateFlow(GUIDE_OPENED, 0L) }.collectAsState()
    val guide = viewModel<StatusHolder>()
    // Restarts on each new count. 0 (no drawer open yet) does nothing, while 1, 2 and every later
    // count each call showNow once.
    LaunchedEffect(opened) { if (opened > 0L) guide.showNow() }
}
