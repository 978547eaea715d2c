/*
 * Builds the drawer column on each composition from the current flags and hands it to
 * NavigationDrawer, whose drawer state is a remembered DrawerNavigator. The destination's content
 * fills a full-size box beside the drawer. A remembered map gives every NavSection its own focus
 * requester, and the same map serves both the drawer column and the closing focus effect.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.tv.material3.NavigationDrawer

/**
 * The app's frame around one destination: tv-material's navigation drawer, whose column is
 * AppDrawerContent (the enabled, not hidden sections, [section] selected), beside the screen.
 * Picking a section calls [onSelect]; focus starts on the selected section's item.
 */
@Composable
fun AppShell(
    section: NavSection,
    onSelect: (NavSection) -> Unit,
    showGuide: Boolean,
    showSettings: Boolean,
    showRadio: Boolean,
    hiddenRoutes: Set<Any>,
    content: @Composable () -> Unit,
) {
    val colors = LocalBribevikColors.current
    val navigator = remember { DrawerNavigator() }
    // Built once for all NavSection entries, so a section that is hidden now still has its
    // requester when it shows again.
    val focus = remember { NavSection.entries.associateWith { ComposeValue(FocusRequester()) } }
    // Keyed on onSelect: a new callback yields a new click object. The argument is cast to
    // NavSection before the call.
    val onItemClick = remember(onSelect) {
        object : DatabaseTask {
            override fun invoke(arg: Any?): Any? {
                onSelect(arg as NavSection)
                return Unit
            }
        }
    }
    val drawer = AppDrawerContent(navigator, showGuide, showSettings, showRadio, hiddenRoutes, section, onItemClick, focus)
    NavigationDrawer(
        drawerContent = { value -> drawer.invoke(FlagHolder(hasFocus), DrawerScope(value), Composer.wrap(currentComposer), 0) },
        modifier = Modifier.fillMaxSize().background(color(colors.background)),
        drawerState = navigator,
    ) {
        Box(Modifier.fillMaxSize()) { content() }
    }
    // Runs after the first composition and again whenever section changes, never on other
    // recompositions.
    LaunchedEffect(section) { (focus.getValue(section) as unnamed.FocusRequester).requestFocus() }
}
