package unnamed

import androidx.compose.runtime.Composable

/**
 * The root composable: the theme around the nav host, which opens [startDestination]'s route
 * (PinContinuation kind 1's emission; see [startRoute]) with its destinations in the shell. A
 * blocked start (update kill switch) opens no route.
 *
 * MainActivity starts at [DefaultDestination] until the start destination can be read:
 * PinContinuation.kt and the container's ServiceFactory are outside the build
 * (build/not-compiled.txt). Then MainActivity collects PinContinuation(FeatureGate(updateApi,
 * Dispatchers.IO), RadioRepository(StartSettings(flow { settings.dataStore.data().collect(
 * StepCollector(this, 2)) }), lastPlayback)) as a flow and hands its destination here.
 */
@Composable
fun BribevikApp(startDestination: Any? = DefaultDestination) {
    BribevikTheme {
        startRoute(startDestination)?.let { AppNavHost(startDestination = it) }
    }
}
