package unnamed

import androidx.compose.runtime.Composable

/**
 * The root composable: the theme around the nav host, whose destinations sit in the shell with
 * the drawer.
 */
@Composable
fun BribevikApp() {
    BribevikTheme {
        AppNavHost(startDestination = HomeRoute)
    }
}
