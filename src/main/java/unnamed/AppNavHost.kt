package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

/**
 * The app's destinations (Navigation Compose, type-safe routes), each inside the shell with its
 * drawer section (the sections NavHostRouteContent gives them). A route's screen joins its
 * destination as its file comes into the build (build/not-compiled.txt: NavHostRouteContent,
 * AppNavHostContent and the screens they call); the routes drawn without the shell
 * (NavHostContent: onboarding, backup transfer, stream diagnostics ...) join with their screens.
 */
@Composable
fun AppNavHost(
    startDestination: Any,
    navController: NavHostController = rememberNavController(),
    showGuide: Boolean = true,
    showSettings: Boolean = true,
    showRadio: Boolean = true,
    hiddenRoutes: Set<Any> = emptySet(),
) {
    val onSelect: (NavSection) -> Unit = { section -> navController.openSection(section) }
    val frame: @Composable (NavSection) -> Unit = { section ->
        AppShell(section, onSelect, showGuide, showSettings, showRadio, hiddenRoutes) {}
    }
    NavHost(navController, startDestination) {
        destination<HomeRoute>(NavSection.LIVE, frame)
        destination<GuideRoute>(NavSection.GUIDE, frame)
        destination<SportsRoute>(NavSection.GUIDE, frame)
        destination<MoviesRoute>(NavSection.MOVIES, frame)
        destination<SeriesRoute>(NavSection.SERIES, frame)
        destination<SeriesDetailRoute>(NavSection.SERIES, frame)
        destination<RadioRoute>(NavSection.RADIO, frame)
        destination<SearchRoute>(NavSection.SEARCH, frame)
        destination<ProfilesRoute>(NavSection.PROFILES, frame)
        destination<SettingsRoute>(NavSection.SETTINGS, frame)
        destination<PlaylistsRoute>(NavSection.SETTINGS, frame)
        destination<LicensesRoute>(NavSection.SETTINGS, frame)
    }
}

private inline fun <reified T : Any> NavGraphBuilder.destination(section: NavSection, noinline frame: @Composable (NavSection) -> Unit) {
    composable<T> { ContainerViewModels(LocalContext.current) { frame(section) } }
}

/**
 * A drawer section's route (LIVE: the home route) as the top of the back stack: one entry per
 * section, each keeping its state while another is shown.
 */
fun NavHostController.openSection(section: NavSection) {
    navigate(section.route() ?: HomeRoute) {
        popUpTo(graph.findStartDestination().id) { saveState = true }
        launchSingleTop = true
        restoreState = true
    }
}
