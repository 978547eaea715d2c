/*
 * Renders the settings screen in a Robolectric activity and drives its dialogs through Compose
 * semantics. A SettingsViewModel comes from a test-made ViewModelStoreOwner whose default factory
 * is AppViewModelFactory. The same owner is provided to the composition, so the screen and the
 * test share one model. Each test puts the model into a state, calls show, finds nodes across
 * every attached window, clicks by visible text, and polls the model until the expected change
 * lands.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.bribevik.app.BribevikApplication

/** The settings screen's ComposeLambda bodies: the connection page, the option and language pickers, the reset confirmation; the guide address text dialog; the PIN dialog. */
@RunWith(RobolectricTestRunner::class)
class SettingsDialogsTest {
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    /**
     * Owned by the test, so the model is cleared explicitly in end() rather than by the activity.
     */
    private val owner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
        override val viewModelStore = ViewModelStore()
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory =
            AppViewModelFactory(controller.get().application, ViewModelProvider.NewInstanceFactory())
    }
    /**
     * Created when the test class is constructed, so tests can send events before show() and the
     * screen reuses the same instance.
     */
    private val model = ViewModelProvider(owner)[SettingsViewModel::class.java]

    private fun show() {
        // One no-op for all five callback parameters of the screen.
        val none = object : Refresher { override fun invoke(): Any? = Unit }
        controller.get().setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                BribevikTheme { SettingsScreenKt.settingsScreen(none, none, none, none, none, model, Composer.wrap(currentComposer), 0) }
            }
        }
        idle()
    }

    /**
     * Advances the main looper 16 ms at a time, twenty times, with short sleeps. That is about 320
     * ms of looper time per call, enough for posted work and recomposition to settle.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); Thread.sleep(5) }

    /** The semantics nodes of every window (the dialogs have their own). */
    private fun nodes(): List<SemanticsNode> {
        // WindowManagerGlobal's private mViews list holds the root view of every attached window,
        // dialogs included, and is read by reflection.
        val field = Class.forName("android.view.WindowManagerGlobal").getDeclaredField("mViews").apply { isAccessible = true }
        val views = field.get(Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)) as List<*>
        fun find(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { out += node; node.children.forEach(::walk) }
        // Windows without a Compose root are skipped, and each root's nodes are added in
        // pre-order.
        views.mapNotNull { find(it as View) }.forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    /**
     * A node with several text parts has them joined with spaces.
     */
    private fun texts() = nodes().mapNotNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } }

    private fun click(text: String) {
        // A node matches when it or any descendant carries exactly this text.
        fun has(n: SemanticsNode): Boolean = n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true || n.children.any(::has)
        // Of all clickable nodes holding the text, the last in traversal order is clicked. This
        // favours windows attached later, such as an open dialog, and the innermost clickable. No
        // match throws NoSuchElementException.
        nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && has(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun until(check: () -> Boolean) {
        // Up to 100 rounds of idle(); the final assertTrue fails the test if the condition never
        // holds.
        for (i in 0 until 100) { if (check()) return; idle() }
        assertTrue(check())
    }

    @After
    fun end() {
        // Takes the activity through pause, stop and destroy, then clears the store so the model's
        // onCleared runs before the next test.
        controller.pause().stop().destroy()
        owner.viewModelStore.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun bandwidthRowStepsTheLimit() {
        model.openCategory(SettingsCategory.CONNECTION)
        show()
        click("Bandwidth limit")
        // One click on the row must move the limit to SpeedNone.
        until { model.speed.value == SpeedNone }
    }

    @Test
    fun optionPickerListsEntriesAndAChoiceClosesIt() {
        model.onEvent(SettingsEvent.OpenOption(OptionKind.PLAYBACK_MODE))
        // Waits for the dialog state before rendering, so the first frame already holds the
        // picker.
        until { model.optionDialog.value != null }
        show()
        // The second entry is used; its label must be on screen before it is clicked.
        val entry = model.optionDialog.value!!.entries[1] as OptionItem
        // The message argument is the full text list, shown when the assertion fails.
        assertTrue(texts().toString(), texts().contains(entry.label))
        click(entry.label)
        until { model.optionDialog.value == null }
    }

    @Test
    fun languagePickerShowsTheAppLanguages() {
        model.onEvent(SettingsEvent.OpenAppLanguage)
        show()
        val item = model.languageDialog.value!!.sections[0].items[1]
        assertTrue(texts().toString(), texts().contains(item.label))
        click(item.label)
        until { model.languageDialog.value == null }
    }

    @Test
    fun resetConfirmationClosesOnOk() {
        model.confirmVisible.value = true
        show()
        assertTrue(texts().toString(), texts().contains(controller.get().getString(R.string.settings_reset_title)))
        // The OK label comes from resources, so it matches whatever locale the test runs in.
        click(controller.get().getString(R.string.settings_ok))
        // Read right after the click's idle rounds without polling, so the dialog must close
        // within them.
        assertEquals(false, model.confirmVisible.value)
    }

    @Test
    fun guideAddressTypedAndSavedIsStored() {
        val settings = (controller.get().application as BribevikApplication).container.settings.get() as SettingsRepository
        runBlocking { settings.setActivePlaylistAndProfile(7L, 1L) }
        model.openCategory(SettingsCategory.PLAYLIST_GUIDE)
        show()
        click("Guide source")
        // The dialog's field (its panel 560 dp wide) takes the first focus; the typed address and Save store it.
        val field = nodes().first { it.config.getOrNull(SemanticsProperties.EditableText) != null }
        assertEquals(true, field.config.getOrNull(SemanticsProperties.Focused))
        // A width of zero would mean the field was laid out collapsed inside the dialog.
        assertTrue(field.size.toString(), field.size.width > 0)
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("http://guide.example/epg.xml"))
        idle()
        click("Save")
        // Polls until the view model's state shows the saved address.
        until { model.uiState.value.customEpgUrl == "http://guide.example/epg.xml" }
    }

    @Test
    fun pinDialogSavesOnlyAMatchingConfirmation() {
        val settings = (controller.get().application as BribevikApplication).container.settings.get() as SettingsRepository
        model.onEvent(SettingsEvent.OpenPin(PinPromptKind.SET))
        show()
        // The given PIN dialog (PinDialogContent): a different confirmation is flagged and Save stays off.
        fun field(tag: String) = nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        field("pin_new").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("12345"))
        field("pin_confirm").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("12399"))
        idle()
        // Mismatched entries must show the mismatch message and leave the save button disabled.
        assertTrue(texts().toString(), texts().contains(controller.get().getString(R.string.pin_dialog_mismatch)))
        assertTrue(field("pin_save").config.contains(SemanticsProperties.Disabled))
        field("pin_confirm").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("12345"))
        idle()
        field("pin_save").config[SemanticsActions.OnClick].action!!.invoke()
        // Saving must both store a PIN hash and close the prompt, so both are checked in one
        // polled condition.
        until { runBlocking { settings.pinHash.first() } != null && model.pinPrompt.value == null }
    }

    @Test
    fun dpadDownFromTheGuideAddressFieldFocusesSave() {
        model.openCategory(SettingsCategory.PLAYLIST_GUIDE)
        show()
        click("Guide source")
        // A remote's D-pad (a real device: a virtual keyboard's arrows move the cursor) passes focus to Save.
        val remote = org.robolectric.shadows.ShadowInputDevice.makeInputDeviceNamed("remote").also {
            org.robolectric.util.ReflectionHelpers.setField(it, "mId", 1)
            org.robolectric.util.ReflectionHelpers.setField(it, "mSources", android.view.InputDevice.SOURCE_DPAD)
        }
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // A full key press, DOWN then UP, dispatched to the dialog window.
        for (action in listOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP)) {
            // Repeat 0, meta 0, device id 1 to match the device above, scancode 0, flags 0 and the
            // D-pad source. The shadow then attaches the device itself.
            dialog.dispatchKeyEvent(android.view.KeyEvent(0, 0, action, android.view.KeyEvent.KEYCODE_DPAD_DOWN, 0, 0, 1, 0, 0, android.view.InputDevice.SOURCE_DPAD)
                .also { shadowOf(it).setDevice(remote) })
        }
        idle()
        val save = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Save" } == true }
        // Save counts as focused when it or any ancestor reports focus, since focus can sit on the
        // clickable container around the text.
        assertEquals(true, generateSequence(save) { it.parent }.any { it.config.getOrNull(SemanticsProperties.Focused) == true })
    }
}
