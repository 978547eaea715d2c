/*
 * Renders the sports card body for a SportsItem, a live flag and the fixed time "20:00". It draws
 * inside the app theme and a Row in a Robolectric activity, then lists every text in the semantics
 * tree in depth-first order. The two tests pin the exact sequence: one for a live match with teams
 * and a channel, one for a later event with neither.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** HomeSportsCard's body (CardTextLambda case 0): logo tile, teams, live badge, competition. */
@RunWith(RobolectricTestRunner::class)
class HomeSportsCardTest {
    /**
     * Builds a fresh activity on each call, so the two tests share no composition.
     */
    private fun texts(live: Boolean, item: SportsItem): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The body is invoked with the Row's scope, the current composer and 0.
            BribevikTheme { Row { JavaBridge(CardTextLambda(item, live, "20:00")).invoke(this, currentComposer, 0) } }
        }
        // Runs the pending main-looper work so the content is composed before the tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        val texts = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.let { t -> texts += t.joinToString(" ") { it.text } }
            node.children.forEach(::walk)
        }
        fun find(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        walk(find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        return texts
    }

    @Test
    fun liveMatchShowsTeamsBadgeAndCompetition() {
        val item = SportsItem("epg", "1", "Final", listOf(ScoreItem("Sport One", null)), "Home FC", "Away FC", "Cup")
        // The tile takes the initials of the channel "Sport One", giving "SO". The teams are
        // joined by an en dash, then the LIVE badge, then the competition.
        assertEquals(listOf("SO", "Home FC – Away FC", "LIVE", "Cup"), texts(true, item))
    }

    @Test
    fun laterEventShowsTitleAndFallbackLine() {
        // Without teams the title fills the main line. With live false, the time "20:00" stands
        // where the badge and competition were.
        val item = SportsItem("epg", "2", "Grand Prix", emptyList(), null, null, null)
        // Without a channel the tile falls back to the title.
        assertEquals(listOf("GP", "Grand Prix", "20:00"), texts(false, item))
    }
}
