package unnamed

import androidx.compose.runtime.Composable

/**
 * The root composable: the theme around the nav host, which opens [startDestination]'s route
 * (PinContinuation kind 1's emission; see [startRoute]) with its destinations in the shell. A
 * blocked start (update kill switch) opens no route.
 *
 * MainActivity collects PinContinuation(FeatureGate(updateApi, Dispatchers.IO),
 * RadioRepository(StartSettings(settings.startScreen), lastPlayback)) as a flow and hands its
 * destination here (nothing is shown until it is read).
 */
@Composable
fun BribevikApp(startDestination: Any? = DefaultDestination) {
    BribevikTheme {
        startRoute(startDestination)?.let { AppNavHost(startDestination = it) }
    }
}
