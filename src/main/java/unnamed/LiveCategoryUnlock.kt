/*
 * Keeps the category PIN dialog's shared state in two observable values and drives it. confirm
 * stores the view model, which makes LivePinField show the dialog. submit checks the typed PIN in
 * the view model's scope and either sets the wrong flag or unlocks and selects the category. close
 * resets both values. Both values belong to the object itself, so one dialog at a time is tracked.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.bribevik.app.BribevikApplication

/**
 * Unlocking a locked Live category (LiveScreenKt.CategoryLockDialog): the prompt's confirm (EventLambda
 * 5) opens the PIN dialog (PinDialog, one field), whose PIN is checked against the app's PIN
 * (SyncRepository's verifyPassword): right unlocks the session (unlockSession: the lists then hold
 * the locked categories' channels) and opens the category, wrong keeps the dialog and says so. The
 * prompt's flag (lockPromptLocked) picks its "Unlock category" text.
 */
object LiveCategoryUnlock {
    /** The Live view model while the prompt's PIN dialog is open. */
    @JvmField val asking: ByteValue = ComposeOps.mutableStateOf(null)

    /** The last PIN typed was wrong. */
    @JvmField val wrong: ByteValue = ComposeOps.mutableStateOf(false)

    /**
     * Stores the model; LivePinField reads asking and shows nothing while it is null.
     */
    @JvmStatic fun confirm(model: LiveViewModel) {
        asking.value = model
    }

    /** The PIN dialog closes (dismissed, or the prompt closed with it). */
    fun close() {
        asking.value = null
        wrong.value = false
    }

    fun submit(model: LiveViewModel, typed: String) {
        // When no category is prompted, nothing happens, and the wrong flag is not touched either.
        val category = model.lockPromptCategory.value as ProgrammeItem? ?: return
        val passwords = (model.playbackController.context.applicationContext as BribevikApplication).container.syncRepository.get() as SyncRepository
        // The check runs asynchronously, so wrong and the selection change after submit returns.
        // asking is not cleared here; the dialog goes when LivePinField leaves composition and its
        // dispose calls close.
        model.viewModelScope.launch {
            val right = passwords.verifyPassword(typed)
            wrong.value = !right
            if (right) {
                // The session is unlocked first, so the lists already hold the category's channels
                // when groupFilter and the emitted key select it.
                passwords.unlockSession()
                model.lockPromptCategory.value = null
                model.lockPromptLocked.value = false
                model.groupFilter.value = GroupFilter(category.key)
                model.groupSelections.emit(category.key)
            }
        }
    }

}

/** The category prompt's PIN dialog (CategoryLockContent composes it with the prompt), open after its confirm; says when the last PIN was wrong. */
@Composable
fun LivePinField() {
    // The prompt closed (unlocked or Close): its PIN dialog goes with it.
    DisposableEffect(Unit) { onDispose { LiveCategoryUnlock.close() } }
    // The dispose effect above sits before this early return, so close still runs on leaving even
    // when no model was set.
    val model = LiveCategoryUnlock.asking.value as LiveViewModel? ?: return
    PinDialog(
        stringResource(R.string.pin_prompt_unlock_title), null, false, true, false, stringResource(R.string.pin_prompt_unlock_label),
        if (LiveCategoryUnlock.wrong.value == true) stringResource(R.string.pin_prompt_wrong) else null, stringResource(R.string.live_category_unlock),
        remember(model) { PinSubmit { _, pin -> LiveCategoryUnlock.submit(model, pin) } },
        onDismiss = { LiveCategoryUnlock.close() },
    )
}
