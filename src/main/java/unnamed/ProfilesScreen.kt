/*
 * Shows the profile list from ProfilesViewModel's state and keeps the dialog state itself: add or
 * copy, the profile being edited, and an action waiting for a PIN. Actions that may leave the
 * active kids profile first run without a PIN. When refused, they wait in pinFor until the PIN
 * dialog runs them again. The dialogs are drawn over the list, and closing the editor returns
 * focus to the row that was edited.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.focusGroup
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.tv.material3.Text

/*
 * The profiles screen (ProfilesScreen.kt) in its plain form: the list (switch, edit), the add and
 * edit dialogs (name, kids mode, copy, delete) and the PIN prompt that leaving a kids profile asks for.
 */

@Composable
fun ProfilesScreen(viewModel: ProfilesViewModel = viewModel()) {
    val state by viewModel.state.collectAsState()
    var adding by remember { mutableStateOf(false) }
    var editing by remember { mutableStateOf<Long?>(null) }
    // Non-null opens the add dialog in copy mode, and saving then copies this profile.
    var copying by remember { mutableStateOf<ProfileItem?>(null) }
    // Each way out of the active kids profile (switch, kids off, delete) asks the PIN where one is set.
    var pinFor by remember { mutableStateOf<(suspend ProfilesViewModel.(String?) -> Boolean)?>(null) }
    // Runs the action without a PIN. On false it closes the editor and parks the action in pinFor.
    // The PIN dialog then calls it again with the typed PIN and clears pinFor only when that call
    // returns true.
    fun leave(action: suspend ProfilesViewModel.(String?) -> Boolean) = viewModel.launch { if (!action(null)) { editing = null; pinFor = action } }
    // The edit dialog closed: the focus goes back to its profile's row (not to the drawer), a PIN dialog over it too.
    val editedRow = remember { FocusRequester() }
    // Outlives editing going null, so the row keeps the requester after its dialog closes.
    var edited by remember { mutableStateOf<Long?>(null) }
    // Opening the editor records its id, and closing it focuses that row. runCatching absorbs the
    // failure when no row holds the requester, as after that profile was deleted.
    LaunchedEffect(editing) { if (editing != null) edited = editing else if (edited != null) runCatching { editedRow.requestFocus() } }
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.padding(32.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.nav_profiles))
            for (profile in state.profiles) {
                // Only the last edited row carries the requester, so requestFocus has a single
                // target.
                Box(if (profile.id == edited) Modifier.focusRequester(editedRow) else Modifier) {
                    // Switching goes through leave, so leaving the active kids profile can open
                    // the PIN prompt.
                    ProfileRow(
                        profile, profile.id == state.activeId,
                        onSwitch = { leave { switchTo(profile.id, it) } },
                        onEdit = { editing = profile.id },
                    )
                }
            }
            UpdateButton(stringResource(R.string.profiles_add_title), { adding = true }, Modifier.testTag("profile_add"))
        }
        // The add dialog names a new profile, a copy too (it keeps the copied one's kids flag).
        if (adding || copying != null) {
            DialogFrame {
                // onSave copies copying into from before clearing it, because the launched
                // coroutine runs later and would otherwise read null. In copy mode the dialog's
                // kids flag is dropped in favour of the source's own.
                AddProfileDialog(
                    onSave = { name, kids ->
                        val from = copying
                        viewModel.launch { if (from != null) copyProfile(from, name) else addProfile(name, kids) }
                        adding = false; copying = null
                    },
                    onCancel = { adding = false; copying = null },
                )
            }
        }
        // Drawn only while editing matches a listed profile. A blank rename keeps the dialog open,
        // and Copy swaps it for the add dialog in copy mode. The kids toggle and Delete go through
        // leave, so a refusal turns into the PIN prompt.
        state.profiles.firstOrNull { it.id == editing }?.let { profile ->
            EditProfileDialog(
                profile, deletable = state.profiles.size > 1,
                onRename = { name -> if (name.isNotBlank()) { viewModel.launch { rename(profile.id, name) }; editing = null } },
                onKids = { leave { setKids(profile.id, !profile.isKids, it) } },
                onCopy = { copying = profile; editing = null },
                onDelete = { leave { delete(profile.id, it) }; editing = null },
                onDismiss = { editing = null },
            )
        }
        // Leaving the kids profile: the PIN dialog asks for the PIN (one field); a refused one shows the error.
        pinFor?.let { action ->
            PinDialog(
                stringResource(R.string.pin_prompt_unlock_title), null, false, true, false, stringResource(R.string.pin_prompt_unlock_label),
                if (state.pinError) stringResource(R.string.pin_prompt_wrong) else null, stringResource(R.string.settings_pin_unlock),
                remember(action) { PinSubmit { _, pin -> viewModel.launch { if (action(pin)) pinFor = null } } },
                onDismiss = { viewModel.clearPinError(); pinFor = null },
            )
        }
    }
}

/** One row of the list (PipelineStage reaches it through ProfileItemViews.profileItemRow): switch to it, edit it. */
@Composable
fun ProfileRow(profile: ProfileItem, active: Boolean, onSwitch: () -> Unit, onEdit: () -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        val kids = if (profile.isKids) " · " + stringResource(R.string.profiles_kids_on) else ""
        UpdateButton((if (active) "✓ " else "") + profile.name + kids, onSwitch, Modifier.testTag("profile_${profile.id}"))
        UpdateButton(stringResource(R.string.profiles_edit_title), onEdit, Modifier.testTag("profile_edit_${profile.id}"))
    }
}

/**
 * Wraps a dialog body in a full-screen dimmed Box holding a fixed-width column that keeps the
 * focus; the modifier lands on that column ahead of its focus group.
 */
@Composable
private fun DialogFrame(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // Up and Down move between the dialog's rows, out of a text field too (the remote's D-pad).
    val focusManager = LocalFocusManager.current
    // As a preview handler it sees Up and Down before a focused text field does, and it consumes
    // them only when moveFocus found a target.
    val upDown = Modifier.onPreviewKeyEvent { e ->
        e.type == KeyEventType.KeyDown && when (e.key) {
            Key.DirectionDown -> focusManager.moveFocus(FocusDirection.Down)
            Key.DirectionUp -> focusManager.moveFocus(FocusDirection.Up)
            else -> false
        }
    }
    // While the dialog is open the D-pad stays in it.
    Box(Modifier.fillMaxSize().background(Color(0xCC000000)).then(upDown), contentAlignment = Alignment.Center) {
        // onExit cancels every move out of the column. EditProfileDialog's requester comes in
        // through modifier, so requesting it aims at this group.
        Column(
            Modifier.width(520.dp).background(Color(0xFF16202B)).padding(20.dp).focusProperties { onExit = { cancelFocusChange() } }.then(modifier).focusGroup(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) { content() }
    }
}

/**
 * AddProfileDialog, the given body (ComposeLambda kind 7): the name, the avatar heading and the kids
 * flag; Create (enabled with a name that is not blank) saves the name and the flag.
 */
@Composable
fun AddProfileDialog(onSave: (String, Boolean) -> Unit, onCancel: () -> Unit) {
    // Keyed on both callbacks, so the body never calls ones the caller has since replaced.
    val body = remember(onSave, onCancel) {
        val save = object : ComposableFunction2 {
            // The body passes the typed name as scope and the kids flag as changed. The name is
            // trimmed, and anything but a Boolean true means not kids.
            override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = onSave((scope as String).trim(), changed == true)
        }
        val cancel = object : Provider {
            override fun invoke(): Any? = onCancel()
        }
        ComposeLambda(save, cancel, 7.toByte())
    }
    JavaBridge(body).invoke(currentComposer, 0)
}

/**
 * EditProfileDialog, the given body (EditProfileDialogContent) in the dialog frame: Close, Save (a
 * name that isn't blank), the kids flag, Copy (kids profiles), and Delete, which asks again
 * (Yes, delete) or says why the only profile stays. Its two flags are (asked to delete, deletable).
 */
@Composable
fun EditProfileDialog(
    profile: ProfileItem, deletable: Boolean, onRename: (String) -> Unit, onKids: () -> Unit, onCopy: () -> Unit,
    onDelete: () -> Unit, onDismiss: () -> Unit,
) {
    // Keyed on profile.id, so another profile's editor opens without the confirm row.
    var asked by remember(profile.id) { mutableStateOf(false) }
    val dialog = remember { FocusRequester() }
    // The asked row replaces the focused Delete: the focus goes back into the dialog.
    LaunchedEffect(asked) { if (asked) runCatching { dialog.requestFocus() } }
    DialogFrame(Modifier.focusRequester(dialog)) {
        // The arguments in order: the profile, the two flags, rename taking the name as Any,
        // Close, the kids toggle, Copy, the confirmed delete, the first Delete press that only
        // sets asked, and dismiss.
        val body = EditProfileDialogContent(
            profile, asked, deletable, { name: Any? -> onRename(name as String) }, screenAction(onDismiss), screenAction(onKids),
            screenAction(onCopy), screenAction(onDelete), screenAction { asked = true }, screenAction(onDismiss),
        )
        JavaBridge(body).invoke(currentComposer, 0)
    }
}
