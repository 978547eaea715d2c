/*
 * Renders the backup passphrase dialog content in a bare activity with preset field values and
 * checks it through the unmerged semantics tree. The two values differ in their last character, so
 * the mismatch note must be shown, yet clicking the node tagged passphrase_save must still pass
 * the first value to onSave. Nothing here goes through a view model; the state objects and
 * callbacks are built by the test itself.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The export passphrase dialog (BackupPassphraseContent): both fields, the mismatch note, Save hands the passphrase on. */
@RunWith(RobolectricTestRunner::class)
class BackupPassphraseDialogTest {
    @Test
    fun exportAsksTwiceAndSavesThePassphrase() {
        // The two values differ only in the last character, which makes the mismatch note appear.
        val passphrase = SnapshotStates.mutableStateOf("abcd")
        val confirmation = SnapshotStates.mutableStateOf("abce")
        val saved = mutableListOf<Any?>()
        // Records every value Save hands over.
        val onSave = object : UnaryCallback { override fun invoke(p: Any?): Any? { saved += p; return Unit } }
        val onCancel = object : Provider3 { override fun invoke(): Any? = Unit }
        val content = BackupPassphraseContent(SnapshotStates.mutableStateOf(false), PassphraseMode.EXPORT, ComposeValue(FocusRequester()),
            ComposeValue(FocusRequester()), passphrase, confirmation, onSave, true, onCancel)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Invoked inside a Box so the content gets a box scope as its receiver, under the app
        // theme.
        activity.setContent { BribevikTheme { Box { JavaBridge(content).invoke(this, currentComposer, 0) } } }
        // One idle drains the main looper so the first composition has finished before the tree is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        fun find(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { nodes += node; node.children.forEach(::walk) }
        // The unmerged tree keeps each text and field as its own node, so labels inside fields and
        // buttons are found separately.
        walk(find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        val texts = nodes.mapNotNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } }
        assertTrue(texts.toString(), texts.containsAll(listOf("Protect backup", "Passphrase", "Repeat passphrase", "The passphrases do not match")))
        // Exactly two editable fields: the passphrase and its repeat.
        assertEquals(2, nodes.count { it.config.getOrNull(SemanticsProperties.EditableText) != null })

        // Calls the save node's click action directly, with no touch needed; !! fails if that
        // action has no handler.
        nodes.first { it.config.getOrNull(SemanticsProperties.TestTag) == "passphrase_save" }.config[SemanticsActions.OnClick].action!!.invoke()
        // Save passed the passphrase exactly once, and not the differing repeat.
        assertEquals(listOf<Any?>("abcd"), saved)
    }
}
