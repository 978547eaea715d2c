/*
 * Hosts a two-destination NavHost in a Robolectric activity. Home is empty, and the
 * backup-transfer destination is drawn by NavHostContent wrapped in JavaBridge, with view models
 * supplied through ContainerViewModels. The test navigates with the restore flag set, finds the
 * screen's title in the semantics tree, reads the flag back from the back-stack entry's saved
 * state, and runs FlagNavAction. It then checks that only home is left on the back stack.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The backup-transfer destination drawn by NavHostContent kind 4 reads the route's restore flag; done after a restore goes home. */
@RunWith(RobolectricTestRunner::class)
class NavHostContentTest {
    @Test
    fun backupTransferReadsRestoreFlag() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Assigned during the first composition, so it can be used only after the looper has been
        // idled.
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            BribevikTheme {
                NavHost(nav, HomeRoute) {
                    composable<HomeRoute> {}
                    @Suppress("UNCHECKED_CAST")
                    val content = JavaBridge(NavHostContent(cz4(nav), 4)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                    // As AppNavHost's shellLess: the screen's view models come from the container.
                    composable<BackupTransferRoute> { entry -> val scope = this; ContainerViewModels(activity) { content(scope, entry) } }
                }
            }
        }
        val looper = shadowOf(Looper.getMainLooper())
        // This first idle composes the NavHost, so nav has its graph before navigate is called.
        looper.idle()
        // The route is built with its restore flag set to true.
        nav.navigate(BackupTransferRoute(true))
        looper.idle()

        fun find(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val texts = mutableListOf<String>()
        fun walk(n: SemanticsNode) {
            // Unlike a joined list, each Text value is added as its own string, so "Backup
            // transfer" has to match one whole value.
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            n.children.forEach(::walk)
        }
        walk(find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(texts.toString(), "Backup transfer" in texts)

        // Reads the current back-stack entry's saved state as AdSettings. Its enabled field
        // carries the restore flag the route was built with.
        val restore = (MiscHelpers.runWithSavedState(nav.currentBackStackEntry!!, AdSettings::class) as AdSettings).enabled
        // Runs the done action with the restore flag and kind 3.
        FlagNavAction(restore, cz4(nav), 3).invoke()
        looper.idle()
        // Home is current with no entry behind it, so the transfer entry was removed from the
        // stack, not covered by a new home entry.
        assertTrue(nav.currentDestination!!.hasRoute<HomeRoute>() && nav.previousBackStackEntry == null)
    }
}
