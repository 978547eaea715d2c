/*
 * Defines the events the settings screen sends to SettingsViewModel.onEvent and the small callback
 * classes that produce them. Dismiss, save, select and key actions each wrap one event, while the
 * backup actions run the export and import flows. Export runs in three steps: StateAction opens
 * the passphrase dialog, PassphraseConfirmAction keeps the passphrase and launches the file
 * picker, and ExportResultCallback writes the encrypted backup and puts the outcome in the info
 * state. Import runs from CompositeCallback, which keeps the chosen file, to
 * PassphraseConfirmAction, which reads and restores it. NavScope and SubPageItem keep each
 * category page's focused row.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The settings screen's callbacks (remembered click, select and result actions) and its small
// state types. Each kind is one body of SettingsScreenKt.settingsScreen or its pages; only the
// kinds the screen constructs are written.

/** What the settings screen reports to SettingsViewModel.onEvent. */
sealed interface SettingsEvent {
    /** The reset confirmation closed without confirming. */
    data object DismissConfirm : SettingsEvent
    /**
     * Each dialog's dismissal, sent by EventAction with one kind per dialog.
     */
    data object DismissText : SettingsEvent
    data object DismissPin : SettingsEvent
    data object DismissLanguage : SettingsEvent
    data object DismissOption : SettingsEvent

    /** The text dialog's value (the custom EPG URL). */
    data class SaveText(val text: String) : SettingsEvent

    /** The PIN dialog's fields (those it did not ask for are empty). */
    data class SubmitPin(val current: String, val pin: String) : SettingsEvent

    /** An entry of the option picker: its kind and the entry's key. */
    data class SelectOption(val kind: OptionKind, val key: String) : SettingsEvent

    /** A language picker entry (null: the system language). */
    data class SelectLanguage(val audio: Boolean, val code: String?) : SettingsEvent

    /** A page switch stored under this preference name (PageSettings). */
    data class Toggle(val name: String) : SettingsEvent

    /** A category switch: the category goes into or out of the set stored under name. */
    data class ToggleCategory(val name: String, val category: String) : SettingsEvent

    /** Opens the option picker of this kind. */
    data class OpenOption(val kind: OptionKind) : SettingsEvent

    /** Opens the audio (true) or subtitle language picker. */
    data class OpenLanguage(val audio: Boolean) : SettingsEvent

    /** Opens the app language picker. */
    data object OpenAppLanguage : SettingsEvent

    /** Opens the PIN prompt of this kind. */
    data class OpenPin(val kind: PinPromptKind) : SettingsEvent

    /** Asks for the PIN, then removes this item's lock (the parental page's locked items). */
    data class UnlockItem(val item: Product) : SettingsEvent

    /** Moves the audio delay by delta ms. */
    data class AdjustAudioDelay(val delta: Int) : SettingsEvent

    /** The bandwidth row (connection page): the next limit, auto -> none -> default -> auto. */
    data object CycleSpeed : SettingsEvent

    /** The reset confirmation's OK: every stored setting back to its default. */
    data object ConfirmReset : SettingsEvent

    // The playlist-and-guide page (GuideAction, DelegateAction).
    /** Opens the text dialog of this kind (guide address, guide offset). */
    data class OpenText(val kind: SettingKind) : SettingsEvent

    /** Moves the guide's time offset by delta hours. */
    data class AdjustOffset(val delta: Int) : SettingsEvent

    /**
     * The health scope dialog's opening and closing, and the auto-check switch, sent by
     * GuideAction kinds 7, 9 and 8.
     */
    data object OpenHealthScope : SettingsEvent
    data object DismissHealthScope : SettingsEvent
    data object ToggleAutoHealth : SettingsEvent

    /** The scope dialog's choice: check this playlist's channels now (null: every playlist). */
    data class CheckHealth(val playlistId: Long?) : SettingsEvent
}

/** The text the settings text dialog edits (the custom EPG URL, the guide offset). */
class TextSetting(@JvmField val kind: SettingKind, @JvmField val initialText: String)

/** The result the backup flow shows in the info dialog. */
sealed interface DialogInfo : SettingValue


/** The category rows: open the category's page. */
class SelectCategoryAction(private val viewModel: SettingsViewModel, private val category: SettingsCategory, private val kind: Byte) : Refresher {
    /**
     * Opens the category captured at construction, so each category row needs its own instance.
     */
    override fun invoke(): Any? {
        viewModel.openCategory(category)
        return Unit
    }
}

/** Back (system back handler kind 1, the on-screen back button kind 2): to the category list. */
class BackAction(private val viewModel: SettingsViewModel, private val kind: Byte) : Refresher {
    override fun invoke(): Any? {
        // Both back kinds go straight to SettingsCategory.TOP from whatever page is open.
        viewModel.openCategory(SettingsCategory.TOP)
        return Unit
    }
}

/**
 * Sets one of the screen's remembered dialog states: 4 closes the info dialog, 7 closes and 8
 * opens the playlist dialog, 9 opens the export passphrase dialog.
 */
class StateAction(private val state: MutableValue, private val kind: Byte) : Refresher, Provider3 {
    /** The info dialog's OK (SettingsComposables kind 10, StateAction 5). */
    constructor(state: ValueHolder3, kind: Byte) : this(state as MutableValue, kind)

    /**
     * Kinds 4 and 5 clear the holder to null, which closes the info dialog. Any kind other than 4,
     * 5, 7 and 8 stores PassphraseMode.EXPORT, which opens the passphrase dialog.
     */
    override fun invoke(): Any? {
        when (kind.toInt()) {
            4, 5 -> state.setValue(null)
            7 -> state.setValue(false)
            8 -> state.setValue(true)
            else -> state.setValue(PassphraseMode.EXPORT)
        }
        return Unit
    }
}

/**
 * Kind 18: the passphrase dialog's dismiss clears the three backup states; kind 19: the playlists
 * row opens the playlists screen; kind 20: import opens the document picker, or the transfer page without one.
 */
class TripleAction(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Byte) : Refresher {
    override fun invoke(): Any? {
        when (kind.toInt()) {
            // Clears all three holders in one click, so none of the backup flow's remembered
            // values outlive the dismissal.
            18 -> {
                (a as MutableValue).setValue(null)
                (b as MutableValue).setValue(null)
                (c as MutableValue).setValue(null)
            }
            // c is nullable; when it is null the click opens nothing.
            19 -> (c as Refresher?)?.invoke()
            // Without a document picker on the device the backup comes from a phone (the transfer page).
            else -> if ((a as SettingsViewModel).canHandle(Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"))) {
                (b as ActivityLauncher).launch(arrayOf("*/*"))
            } else {
                (c as Refresher?)?.invoke()
            }
        }
        return Unit
    }
}

/** The dialogs' dismiss actions, one event each: 5 confirm, 6 text, 7 PIN, 8 language, 9 option picker. */
class EventAction(private val onEvent: Any?, private val kind: Byte) : Refresher, Provider3 {
    override fun invoke(): Any? {
        // Any kind other than 5 to 8 sends DismissOption, so kind 9 and unknown kinds close the
        // option picker.
        val event = when (kind.toInt()) {
            5 -> SettingsEvent.DismissConfirm
            6 -> SettingsEvent.DismissText
            7 -> SettingsEvent.DismissPin
            8 -> SettingsEvent.DismissLanguage
            else -> SettingsEvent.DismissOption
        }
        (onEvent as DatabaseTask).invoke(event)
        return Unit
    }
}

/** The text dialog's save: the typed text as a SaveText event. */
class TextSaveAction(private val onEvent: Any?, private val kind: Byte) : DatabaseTask {
    /**
     * The argument is converted with toString, so a CharSequence from the field arrives as a plain
     * String.
     */
    override fun invoke(arg: Any?): Any? {
        (onEvent as DatabaseTask).invoke(SettingsEvent.SaveText(arg.toString()))
        return Unit
    }
}

/** The option picker's choice: the entry's key (or the entry itself) as a SelectOption event. */
class OptionSelectAction(private val onEvent: Any?, private val picker: OptionPickerUi, private val kind: Byte) : DatabaseTask {
    override fun invoke(arg: Any?): Any? {
        // An OptionItem gives its key, and any other argument is taken as the key through
        // toString. The picker's kind is read when the choice is made.
        val key = if (arg is OptionItem) arg.key else arg.toString()
        (onEvent as DatabaseTask).invoke(SettingsEvent.SelectOption(picker.kind, key))
        return Unit
    }
}

/** A row's key listener: hands the key event to the row's handler. */
class KeyEventAction(private val handler: DatabaseTask, private val kind: Byte) : DatabaseTask {
    /**
     * Returns the handler's own result, so a handled flag such as DelegateAction's true or false
     * reaches the key listener.
     */
    override fun invoke(arg: Any?): Any? = handler.invoke(arg)
}

/**
 * The language picker's choice (kind 13): an audio/subtitle language goes through onEvent, an app
 * language is committed by the view model.
 */
class CompositeCallback private constructor(
    private val a: Any?, private val b: Any?, private val c: Any?, private val d: Any?, private val e: Any?, private val kind: Int,
) : DatabaseTask {
    /** The import document's result: the chosen file waits for its passphrase. */
    constructor(scope: CoroutineScope, viewModel: SettingsViewModel, info: MutableValue, importUri: MutableValue, mode: MutableValue) :
        this(scope, viewModel, info, importUri, mode, 0 as Int)

    /**
     * The Byte kind is widened to Int so this constructor can share the private constructor with
     * the import callback, which uses kind 0.
     */
    constructor(picker: LanguagePickerState, scope: CoroutineScope, onEvent: Any?, viewModel: SettingsViewModel, context: Context, kind: Byte) :
        this(picker, scope, onEvent, viewModel, context, kind.toInt())

    override fun invoke(arg: Any?): Any? {
        // Kind 13 takes the code from a LanguageItem, or takes the argument as a nullable string.
        // For every other kind, the import path, a null result changes nothing. A chosen file is
        // stored and the passphrase dialog is opened in IMPORT mode.
        if (kind == 13) {
            val picker = a as LanguagePickerState
            val code = if (arg is LanguageItem) arg.code else arg as String?
            (c as DatabaseTask).invoke(SettingsEvent.SelectLanguage(picker.audio, code))
        } else if (arg != null) {
            (d as MutableValue).setValue(arg)
            (e as MutableValue).setValue(PassphraseMode.IMPORT)
        }
        return Unit
    }
}

/** The export document's result (kind 16): the backup, encrypted with the typed passphrase, written to the file. */
class ExportResultCallback(
    private val scope: CoroutineScope, private val passphrase: MutableValue, private val viewModel: SettingsViewModel,
    private val info: MutableValue, private val kind: Byte,
) : DatabaseTask {
    override fun invoke(arg: Any?): Any? {
        // A null URI ends the callback and leaves the passphrase in place. With no stored
        // passphrase, nothing is written either.
        val uri = arg as Uri? ?: return Unit
        val secret = passphrase.value as String? ?: return Unit
        // The passphrase is cleared before the coroutine starts, so it does not stay in screen
        // state after one export attempt.
        passphrase.setValue(null)
        scope.launch {
            val ok = try {
                val data = viewModel.exportBackup(secret)
                // The write runs on Dispatchers.IO. A null backup from exportBackup skips the
                // file, and a null stream from openOutputStream makes ok false.
                data != null && withContext(Dispatchers.IO) {
                    viewModel.context.contentResolver.openOutputStream(uri)?.use { it.write(data) } != null
                }
            } catch (e: Exception) {
                // Any exception from exporting or writing is reported through the info dialog as a
                // failure, not rethrown.
                false
            }
            // The info dialog (SettingsComposables kind 10) shows a CustomValue as its two parts: the outcome, and nothing more.
            info.setValue(CustomValue(viewModel.context.getString(if (ok) R.string.backup_export_done else R.string.backup_export_failed), ""))
        }
        return Unit
    }
}

/**
 * The passphrase dialog's confirm: export keeps the passphrase and opens the file picker; import
 * reads the chosen file and restores it with the passphrase.
 */
class PassphraseConfirmAction(
    private val scope: CoroutineScope, private val modeState: MutableValue, private val mode: PassphraseMode,
    private val viewModel: SettingsViewModel, private val exportLauncher: ActivityLauncher, private val onBackupDone: Refresher?,
    private val info: MutableValue, private val exportPassphrase: MutableValue, private val importUri: MutableValue,
) : DatabaseTask {
    override fun invoke(arg: Any?): Any? {
        val secret = arg.toString()
        // The passphrase dialog closes first in both modes.
        modeState.setValue(null)
        if (mode == PassphraseMode.EXPORT) {
            exportPassphrase.setValue(secret)
            // Locale.US keeps the name's digits ASCII whatever the device locale. The chosen URI
            // arrives in ExportResultCallback, which reads the passphrase stored just above.
            exportLauncher.launch("bribevik-backup-${SimpleDateFormat("yyyyMMdd-HHmm", Locale.US).format(Date())}.bribevik")
            return Unit
        }
        // Without a chosen file there is nothing to import. The URI is cleared before the work
        // starts, so a second confirm cannot reuse it.
        val uri = importUri.value as Uri? ?: return Unit
        importUri.setValue(null)
        scope.launch {
            val result = try {
                val data = withContext(Dispatchers.IO) { viewModel.context.contentResolver.openInputStream(uri)?.use { it.readBytes() } }
                // A file that cannot be opened yields ImportFailed without calling importBackup.
                if (data == null) ImportFailed else viewModel.importBackup(data, secret)
            } catch (e: Exception) {
                ImportFailed
            }
            // Example: ImportCompleted with imported 12 and skipped 3 shows the done text with
            // "(12/3)". Any other result shows the failure text and an empty detail.
            val ok = result is ImportCompleted
            // The restore's outcome, and its imported/skipped counts when it went through.
            info.setValue(CustomValue(viewModel.context.getString(if (ok) R.string.backup_import_done else R.string.backup_import_failed),
                (result as? ImportCompleted)?.let { "(${it.imported}/${it.skipped})" } ?: ""))
            // onBackupDone runs only after a completed import, and may be null.
            if (ok) onBackupDone?.invoke()
        }
        return Unit
    }
}

/** The PIN dialog's submit: (current, new) as a SubmitPin event (the dialog checks the confirmation). */
class PinSubmitAction(onEvent: Any?, @Suppress("unused") private val kind: Byte) :
    PinSubmit({ current, pin -> (onEvent as DatabaseTask).invoke(SettingsEvent.SubmitPin(current, pin)) })

/**
 * The sub-page's content scope: the focus requester of each row key, and the page's focus record
 * (a row reports its key when focused, so the page can return to it).
 */
class NavScope(@JvmField val focus: Map<*, *>, @JvmField val onFocused: SubPageItem) : SettingsPageScope {
    // focusModifier, tag and string all return get's result, differing only in which caller uses
    // them.
    override fun focusModifier(key: String): Modifier2 = get(key)

    override fun remember(key: String) {
        // The key goes to SubPageItem, which records it in the view model under this page's
        // category.
        onFocused.invoke(key)
    }

    /** The modifier of the row with this key: its focus requester, if the page declared the key. */
    fun get(key: String): Modifier2 {
        // A key the page did not declare gets a plain Modifier, so the row still lays out but
        // cannot receive focus by request.
        val requester = focus[key] ?: return Modifier2(androidx.compose.ui.Modifier)
        return ModifierExt.focusRequester(Modifier2(androidx.compose.ui.Modifier), requester)
    }

    fun tag(key: String): Modifier2 = get(key)

    /** The playlist-and-guide page's name for get. */
    fun string(key: String): Modifier2 = get(key)
}

/** The page's focus record (kind 17): the key of the row that last had focus on this category's page. */
class SubPageItem(private val viewModel: SettingsViewModel, private val category: SettingsCategory, private val scroll: Any?, private val kind: Byte) :
    DatabaseTask {
    override fun invoke(arg: Any?): Any? {
        // The map is keyed by category, so each page restores its own row. A null argument clears
        // the record.
        viewModel.lastFocusedKey[category] = arg as String?
        return Unit
    }
}
