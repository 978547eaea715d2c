package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * The root composable: theme, and the shell with the drawer around the nav host. No screen file
 * compiles yet (build/not-compiled.txt), so the nav host has no destination to show and the shell's
 * content stays empty; each screen joins AppNavHost as its file comes into the build.
 */
@Composable
fun BribevikApp() {
    BribevikTheme {
        // The drawer's settings (guide, settings, radio shown; hidden routes) come from
        // SettingsRepository once it compiles; its defaults until then.
        val navigator = remember { DrawerNavigator(showGuide = true, showSettings = true, showRadio = true, hiddenRoutes = emptySet()) {} }
        AppShell(navigator) {}
    }
}
