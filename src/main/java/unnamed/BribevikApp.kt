/*
 * Draw order matters here. Inside one full-size box the navigation host comes first and the update
 * banner and overlay come after it, so the update UI draws above any route. The nav controller is
 * remembered once and read by both the host and the player check, so both follow the same back
 * stack.
 */
package unnamed

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

/**
 * The root composable: the theme around the nav host, which opens [startDestination]'s route
 * (PinContinuation kind 1's emission; see [startRoute]) with its destinations in the shell. A
 * blocked start (update kill switch) opens no route.
 *
 * MainActivity collects PinContinuation(FeatureGate(updateApi, Dispatchers.IO),
 * RadioRepository(StartSettings(settings.startScreen), lastPlayback)) as a flow and hands its
 * destination here (nothing is shown until it is read).
 *
 * The drawer leaves out [hiddenRoutes] (MainActivity collects SettingsRepository.hiddenRoutes).
 *
 * Over the nav host sit the update UI (AppUtils.kt) on the activity's UpdateViewModel, which
 * checks the update policy when first shown: the home banner of an optional update (bottom, not over
 * the player) and
 * the full-screen overlay of a forced one, a download, a failure or the install steps; closing
 * the forced overlay leaves the app.
 */
@Composable
fun BribevikApp(startDestination: Any? = DefaultDestination, hiddenRoutes: Set<Any> = emptySet()) {
    BribevikTheme {
        val context = LocalContext.current
        val navController = rememberNavController()
        // True only when the top entry's destination has the NavRequest route. With no entry yet
        // the chain gives null, so the banner may show.
        val onPlayer = navController.currentBackStackEntryAsState().value?.destination?.hasRoute<NavRequest>() == true
        Box(Modifier.fillMaxSize()) {
            // A null from startRoute skips the host. startLive is true only for a TabDestination
            // whose tab is LIVE; any other destination type gives false.
            startRoute(startDestination)?.let { AppNavHost(startDestination = it, navController = navController, hiddenRoutes = hiddenRoutes, startLive = (startDestination as? TabDestination)?.tab == StartTab.LIVE) }
            ContainerViewModels(context) {
                // The optional update's banner stays off the full-screen player.
                if (!onPlayer) Box(Modifier.align(Alignment.BottomCenter)) { HomeUpdateBanner(0, Composer.wrap(currentComposer)) }
                // Finish runs only when the context is an Activity; otherwise closing the overlay
                // does nothing.
                UpdateOverlay({ (context as? Activity)?.finish() }, Composer.wrap(currentComposer), 0)
            }
        }
    }
}
