/*
 * Turns the playlist-and-guide page's clicks, key presses and text-field callbacks into
 * SettingsEvent values or stored values, each class choosing its body by the kind byte given at
 * construction. GuideAction and DelegateAction map rows and the offset row's keys to events sent
 * through onEvent. OptionAction, ValueAction and OwnerAction pass a captured or typed value on to
 * a callback or a remembered holder. HealthSummary.of derives the health row's summary from the
 * latest check counts, and playlistChoices reads every playlist's id and name through Room for the
 * scope dialog.
 */
package unnamed

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

// The playlist-and-guide page's actions and state (SettingsComposables kinds 0, 8-10): each
// action class is one R8-merged lambda of SettingsScreen.kt, its kind the body it runs.

/** The text dialog's kinds (TextSetting.kind): the guide address, the user agent, the guide offset (number keys). */
enum class SettingKind { EPG_URL, USER_AGENT, EPG_OFFSET }

/** The page's rows (onEvent = SettingsViewModel.onEvent): 1 refresh interval, 2 type the guide address, 3 the
 * guide from the provider or custom, 4 the time offset, 6 guide download, 7 check channels (scope dialog),
 * 8 auto check, 9 close the scope dialog; 10 the dialog's "All playlists" (onEvent = its onSelect: null). */
class GuideAction(private val onEvent: DatabaseTask, private val kind: Byte) : Provider3 {
    /**
     * onEvent is called for every kind. Kind 5 and any kind not listed send null instead of
     * skipping the call, so the handler sees a null event. The result is always Unit.
     */
    override fun invoke(): Any? {
        onEvent.invoke(
            when (kind.toInt()) {
                1 -> SettingsEvent.OpenOption(OptionKind.EPG_REFRESH_HOURS)
                2 -> SettingsEvent.OpenText(SettingKind.EPG_URL)
                3 -> SettingsEvent.OpenOption(OptionKind.EPG_SOURCE)
                4 -> SettingsEvent.OpenOption(OptionKind.TIME_SHIFT)
                6 -> SettingsEvent.Toggle(PageSettings.GUIDE_DOWNLOAD)
                7 -> SettingsEvent.OpenHealthScope
                8 -> SettingsEvent.ToggleAutoHealth
                9 -> SettingsEvent.DismissHealthScope
                else -> null
            }
        )
        return Unit
    }
}

/** 26: the offset row's keys (left/right one hour, a long OK types it; true when handled); 27: the scope dialog's choice (null: all). */
class DelegateAction(private val onEvent: DatabaseTask, private val kind: Byte) : DatabaseTask {
    /**
     * Kind 27 is handled first because its argument is a ChannelChoice, not a key event. Every
     * other kind treats the argument as a key event and returns a Boolean telling the key listener
     * whether the key was consumed.
     */
    override fun invoke(arg: Any?): Any? {
        if (kind.toInt() == 27) {
            // The choice is cast as nullable, so a null argument does not throw and becomes
            // CheckHealth with no playlist id.
            onEvent.invoke(SettingsEvent.CheckHealth((arg as ChannelChoice?)?.playlistId))
            return Unit
        }
        // ComposeValue.real unwraps the argument. Anything that is not a KeyEvent is reported as
        // unhandled, so the key goes on to other listeners.
        val event = (ComposeValue.real(arg) as? KeyEvent) ?: return false
        // Only key-down counts, so one press of Left moves the offset once rather than once for
        // the down and again for the up.
        if (event.type != KeyEventType.KeyDown) return false
        // The long-press test comes before the direction test, so holding Left or Right opens the
        // typed offset dialog instead of stepping.
        if (event.nativeKeyEvent.isLongPress) {
            onEvent.invoke(SettingsEvent.OpenText(SettingKind.EPG_OFFSET))
            return true
        }
        // Example: Right sends AdjustOffset(1) and Left sends AdjustOffset(-1). Any other key,
        // including a short OK press, returns false from inside the when, so no event is sent.
        val delta = when (event.key) {
            Key.DirectionLeft -> -1
            Key.DirectionRight -> 1
            else -> return false
        }
        onEvent.invoke(SettingsEvent.AdjustOffset(delta))
        return true
    }
}

/** A row's choice: 3 a stream version (onSelect(version)), 28 a scope dialog playlist (onSelect(choice)). */
class OptionAction(private val first: Any?, private val second: Any?, private val kind: Byte) : Provider3, Refresher {
    /**
     * The two captured values swap roles by kind. Kind 3 calls second with first as its argument,
     * and every other kind calls first with second.
     */
    override fun invoke(): Any? {
        if (kind.toInt() == 3) (second as DatabaseTask).invoke(first) else (first as DatabaseTask).invoke(second)
        return Unit
    }
}

/** Text field callbacks: 25 the focus flag follows the field's focus; 18 and 26 the typed text. */
class ValueAction(private val state: ValueHolder3, private val kind: Byte) : DatabaseTask {
    /**
     * Kind 25 stores only the focus state's isFocused Boolean. The other kinds store the argument
     * exactly as the field passes it.
     */
    override fun invoke(arg: Any?): Any? {
        if (kind.toInt() == 25) state.setValue((ComposeValue.real(arg) as androidx.compose.ui.focus.FocusState).isFocused)
        else state.setValue(arg)
        return Unit
    }
}

/** A text dialog's save (the field's Done, kinds 2/6; the button, 3/7): onConfirm gets the typed text. */
class OwnerAction(private val onConfirm: DatabaseTask, private val text: ValueHolder3, private val kind: Byte) : Provider3 {
    /**
     * The holder is read at click time, so onConfirm gets the latest value written into it, not
     * the text at construction.
     */
    override fun invoke(): Any? {
        onConfirm.invoke(text.getValue())
        return Unit
    }
}

/** A playlist of the scope dialog. */
class ChannelChoice(@JvmField val playlistId: Long, @JvmField val label: String)

/** The scope dialog's playlists, in id order. */
class SortedItems<E>(private val items: List<E>) : List<E> by items

/** The health row's summary (ChannelHealthCounts of the current playlist). */
class HealthSummary(
    @JvmField val lastSyncMillis: Long?,
    @JvmField val channelCount: Int,
    @JvmField val accountName: String,
    @JvmField val isStale: Boolean,
    @JvmField val isOffline: Boolean,
) {
    companion object {
        /** Older than two days: the daily check did not run. */
        private const val STALE_MS = 2 * 24 * 60 * 60 * 1000L

        /**
         * Returns null when there are no counts or no check time, so the row shows no summary. The
         * name falls back to an empty string. Example: healthy 40 and dead 5 give channelCount 45.
         * A lastCheckedAt 49 hours ago is past the 48-hour limit, so isStale is true.
         */
        fun of(counts: ChannelHealthCounts?, playlistName: String?): HealthSummary? {
            if (counts?.lastCheckedAt == null) return null
            val last = counts.lastCheckedAt
            // Checked channels of the current playlist; no connectivity state is read (isOffline stays false).
            return HealthSummary(last, counts.healthy + counts.dead, playlistName ?: "", System.currentTimeMillis() - last > STALE_MS, false)
        }
    }
}

/** Every playlist as the scope dialog lists it. */
@Suppress("UNCHECKED_CAST")
suspend fun UserDao.playlistChoices(): List<ChannelChoice> =
    performSuspending(database, true, false) { connection: SQLiteConnection ->
        val statement = connection.prepare("SELECT id, name FROM playlists ORDER BY id")
        // The statement is closed in finally, so it is released even when stepping or reading a
        // row throws. The list is the block's result, and the outer cast restores its element
        // type.
        try {
            val choices = ArrayList<ChannelChoice>()
            // Column 0 is the id and column 1 the name, following the SELECT order. An empty table
            // gives an empty list.
            while (statement.step()) choices.add(ChannelChoice(statement.getLong(0), statement.getText(1)))
            choices
        } finally {
            statement.close()
        }
    } as List<ChannelChoice>

// The info dialog's values (SettingsComposables kind 10): a preset's text, or a pair of numbers.
interface SettingValue

/**
 * Each preset is a singleton with no data. Because DialogInfo extends SettingValue, every preset
 * is also a SettingValue.
 */
data object DefaultValue : DialogInfo
data object AutoValue : DialogInfo
data object OffValue : DialogInfo
data object LowValue : DialogInfo
data object MediumValue : DialogInfo
data object HighValue : DialogInfo
data object SystemValue : DialogInfo
data object DeviceValue : DialogInfo
/**
 * ExportResultCallback and PassphraseConfirmAction put the outcome text in first and a detail in
 * second: an empty string, or the import counts.
 */
data class CustomValue(@JvmField val first: Any?, @JvmField val second: Any?) : DialogInfo
