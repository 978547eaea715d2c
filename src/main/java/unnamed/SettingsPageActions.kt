/*
 * Stores and reads the appearance, parental and player pages' settings in SettingsRepository's
 * preference store, and builds the row actions that turn clicks into SettingsEvent values.
 * PageSettings names the boolean and string-set preferences and gives their defaults. toggleFlag,
 * toggleCategory and adjustAudioDelay edit those preferences, and hiddenRoutes reads the category
 * sets back as drawer routes to hide. The action classes pick their event by a kind byte and hand
 * it to an onEvent callback. The enums and mappers at the end turn stored ordinals and numbers
 * into labels.
 */
package unnamed

import android.view.KeyEvent
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// SettingsPageContent's row actions (appearance, parental and player pages). Each sends one
// SettingsEvent to the screen's onEvent; SettingsViewModel stores the change (toggles and category
// sets in SettingsRepository's store, options through the option and language pickers, the PIN
// through its prompt).

/** The switches the pages store as booleans, by preference name, and their defaults. */
object PageSettings {
    /**
     * These values are the keys on disk. Changing one leaves the old stored value unread and the
     * switch back at its default.
     */
    const val DISPLAY = "show_clock"
    /** The instant-zap row: the switch SettingsRepository.instantZap reads (off by default). */
    const val ZAP_OVERLAY = "instant_zap"
    const val AUTO_SYNC = "auto_sync"
    const val TV_ONLY = "tv_only"
    const val LOW_LATENCY = "low_latency"
    const val DEINTERLACE = "deinterlace"
    const val HDR = "hdr_passthrough"
    const val BLUR = "blur_background"
    const val FULLSCREEN = "fullscreen_player"
    const val ENABLED_CATEGORIES = "enabled_categories"
    const val HIDDEN_CATEGORIES = "hidden_categories"
    /** The playlist-and-guide page's "Download guide" switch (on by default). */
    const val GUIDE_DOWNLOAD = "guide_download"

    /**
     * Only the clock, auto sync and guide download switches default to on. Every other name,
     * including unknown ones, defaults to off, and toggleFlag flips from that default when nothing
     * is stored.
     */
    @JvmStatic fun defaultOf(name: String): Boolean = name == DISPLAY || name == AUTO_SYNC || name == GUIDE_DOWNLOAD

    /**
     * Recomputed on every read by mapping ContentTypes.categories through toString. A category
     * counts only if its string equals the name the switches store.
     */
    @JvmStatic val allCategories: Set<String> get() = ContentTypes.categories.map { it.toString() }.toSet()
}

/**
 * The drawer's hidden routes (AppNavHost's hiddenRoutes): the sections of the categories taken out
 * of the enabled set or put in the hidden set ("live" has no route and stays).
 */
val SettingsRepository.hiddenRoutes: Flow<Set<Any>>
    get() = dataStore.delegate.data.map { p ->
        val enabled = p[stringSetPreferencesKey(PageSettings.ENABLED_CATEGORIES)] ?: PageSettings.allCategories
        // Missing sets mean the defaults: every category enabled and none hidden, so nothing is
        // hidden until a switch has been stored.
        val hidden = p[stringSetPreferencesKey(PageSettings.HIDDEN_CATEGORIES)] ?: emptySet()
        // Hidden wins over enabled. Example: with the categories live, movies, series and radio,
        // enabled {live, movies} and hidden {movies} give off = {movies, series, radio}.
        val off = PageSettings.allCategories.filter { it !in enabled || it in hidden }
        // A section matches by its lowercased enum name. Sections whose route() is null are
        // dropped, so a category without a route hides nothing.
        NavSection.entries.filter { it.name.lowercase() in off }.mapNotNull { it.route() }.toSet()
    }

/** Flips a stored switch. */
suspend fun SettingsRepository.toggleFlag(name: String) {
    val key = booleanPreferencesKey(name)
    // With no stored value, the flip starts from defaultOf, so the first toggle of a default-on
    // switch stores false.
    dataStore.delegate.edit { it[key] = !(it[key] ?: PageSettings.defaultOf(name)) }
}

/** Adds the category to the set stored under name, or takes it out (the enabled set keeps one at least). */
suspend fun SettingsRepository.toggleCategory(name: String, category: String) {
    val key = stringSetPreferencesKey(name)
    dataStore.delegate.edit {
        val enabled = name == PageSettings.ENABLED_CATEGORIES
        // An absent enabled set counts as all categories and an absent hidden set as none, the
        // same reading hiddenRoutes uses.
        val current = it[key] ?: if (enabled) PageSettings.allCategories else emptySet()
        val next = if (category in current) current - category else current + category
        // Example: with enabled {live}, taking live out gives an empty set, which is not written,
        // so the last enabled category stays on. The hidden set may become empty.
        if (!enabled || next.isNotEmpty()) it[key] = next
    }
}

/** Stores the audio delay moved by delta ms (-500..500). */
suspend fun SettingsRepository.adjustAudioDelay(delta: Int) {
    dataStore.delegate.edit {
        val current = it[SettingsRepository.AUDIO_DELAY_MS] ?: 0
        // Example: a current 400 plus a delta of 250 is 650, stored as 500. An unset delay counts
        // as 0.
        it[SettingsRepository.AUDIO_DELAY_MS] = (current + delta).coerceIn(-500, 500)
    }
}

/** The pages' click actions over onEvent, by kind (the row each serves is named below). */
class ActionLambda(private val actions: Any?, private val kind: Byte) : Provider3, DatabaseTask {
    /**
     * Left null by the two-argument constructor. The five-value constructors fill them only to
     * pass them to LiveScreenActions.action.
     */
    private var b: Any? = null
    private var c: Any? = null
    private var d: Any? = null
    private var e: Any? = null

    /** The Live screen's actions of five values (LiveScreenActions.action): 7 versions row, 8 channel opener, 9 category list. */
    constructor(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, kind: Byte) : this(a, kind) {
        this.b = b; this.c = c; this.d = d; this.e = e
    }

    /** The Live quick menu's action (onEvent, menu, pages, uiState, focusTarget). */
    constructor(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?) : this(a, b, c, d, e, (-1).toByte())

    /**
     * The one-argument invoke goes entirely to LiveScreenActions.action with the kind, including
     * -1 from the constructor that takes no kind.
     */
    override fun invoke(arg: Any?): Any? = LiveScreenActions.action(kind.toInt(), actions, b, c, d, e, arg)

    /**
     * The no-argument invoke serves the settings pages, and actions must then be the onEvent
     * ValueCallback. Kinds not listed produce no event.
     */
    override fun invoke(): Any? {
        val event: SettingsEvent? = when (kind.toInt()) {
            1 -> SettingsEvent.Toggle(PageSettings.ZAP_OVERLAY)
            2 -> SettingsEvent.Toggle(PageSettings.AUTO_SYNC)
            3 -> SettingsEvent.Toggle(PageSettings.TV_ONLY)
            4 -> SettingsEvent.OpenOption(OptionKind.QUALITY_LEVEL) // start screen
            5 -> SettingsEvent.OpenOption(OptionKind.AUTO_PLAY) // OSD shown
            6 -> SettingsEvent.OpenOption(OptionKind.REMEMBER_POSITION) // OSD size
            7 -> SettingsEvent.Toggle(PageSettings.LOW_LATENCY)
            8 -> SettingsEvent.OpenOption(OptionKind.ASPECT_MODE) // frame-rate mode
            9 -> SettingsEvent.OpenOption(OptionKind.DECODER_MODE)
            10 -> SettingsEvent.OpenOption(OptionKind.REFRESH_MINUTES) // time-shift length
            11 -> SettingsEvent.OpenOption(OptionKind.AUDIO_DELAY)
            12 -> SettingsEvent.OpenLanguage(true)
            13 -> SettingsEvent.OpenLanguage(false)
            14 -> SettingsEvent.OpenOption(OptionKind.PLAYBACK_MODE) // aspect
            15 -> SettingsEvent.Toggle(PageSettings.DEINTERLACE)
            16 -> SettingsEvent.Toggle(PageSettings.HDR)
            17 -> SettingsEvent.Toggle(PageSettings.BLUR)
            18 -> SettingsEvent.OpenOption(OptionKind.THEME)
            19 -> SettingsEvent.ToggleCategory(PageSettings.HIDDEN_CATEGORIES, "series")
            20 -> SettingsEvent.Toggle(PageSettings.DISPLAY)
            21 -> SettingsEvent.OpenOption(OptionKind.LAYOUT_MODE) // text size
            22 -> SettingsEvent.ToggleCategory(PageSettings.ENABLED_CATEGORIES, "live")
            23 -> SettingsEvent.ToggleCategory(PageSettings.ENABLED_CATEGORIES, "movies")
            24 -> SettingsEvent.ToggleCategory(PageSettings.ENABLED_CATEGORIES, "series")
            25 -> SettingsEvent.ToggleCategory(PageSettings.ENABLED_CATEGORIES, "radio")
            26 -> SettingsEvent.ToggleCategory(PageSettings.HIDDEN_CATEGORIES, "live")
            27 -> SettingsEvent.ToggleCategory(PageSettings.HIDDEN_CATEGORIES, "movies")
            28 -> SettingsEvent.OpenPin(PinPromptKind.REMOVE)
            else -> null
        }
        // Unlike GuideAction, a null event skips the callback entirely.
        if (event != null) (actions as ValueCallback).invoke(event)
        return Unit
    }
}

/**
 * Actions that capture a second value: 25 the PIN row (state: set a PIN, or change it when one is
 * set), 26 the app language row (scope, actions), 27 a blocked item's unlock (asks for the PIN).
 */
class StateLambda(private val a: Any?, private val b: Any?, private val kind: Byte) : Provider3 {
    override fun invoke(): Any? {
        // Roles swap by kind. Kind 26 sends through b, and the other kinds send through a, with b
        // as the state or the locked item.
        when (kind.toInt()) {
            25 -> (a as ValueCallback).invoke(SettingsEvent.OpenPin(if ((b as SettingsState).pinEnabled) PinPromptKind.CHANGE else PinPromptKind.SET))
            26 -> (b as ValueCallback).invoke(SettingsEvent.OpenAppLanguage)
            else -> (a as ValueCallback).invoke(SettingsEvent.UnlockItem(b as Product))
        }
        return Unit
    }
}

/** PIN and buffer rows: 0 change the PIN, 5 unlock, 11 the buffer size picker. */
class PinActionLambda(private val actions: Any?, private val kind: Byte) : Provider3 {
    override fun invoke(): Any? {
        val event = when (kind.toInt()) {
            // Kind 0 opens CHANGE without checking pinEnabled. Every kind other than 0 and 5 opens
            // the PLAYLIST_METHOD picker.
            0 -> SettingsEvent.OpenPin(PinPromptKind.CHANGE)
            5 -> SettingsEvent.OpenPin(PinPromptKind.UNLOCK)
            else -> SettingsEvent.OpenOption(OptionKind.PLAYLIST_METHOD)
        }
        (actions as ValueCallback).invoke(event)
        return Unit
    }
}

/** The parental page's effect: the remembered PIN switch follows state.pinEnabled. */
class PinStatusEffect(private val state: SettingsState, private val pinState: ValueHolder3, private val identity: PinIdentity?,
                      private val continuation: Any?, private val kind: Byte) : EffectBlock {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // Copies pinEnabled into the remembered holder each time the effect runs, and returns Unit
        // without suspending.
        pinState.setValue(state.pinEnabled)
        return Unit
    }
}

/** The blocked items the parental page lists. */
class ItemCollection<E>(private val items: List<E>) : List<E> by items

/** The buffer size row's value (bufferLabel reads its mode). */
class BufferSize(@JvmField val mode: BufferMode)

/** The aspect row's labels, by the stored AspectMode's ordinal. */
enum class AspectRatio { FIT, FILL, ZOOM, RATIO_16_9, RATIO_4_3 }

/** The instant-zap modes (the row's label); modes in SettingsScreenKt.zapUnavailableModes disable it. */
enum class ZapMode { OFF, INSTANT, PREVIEW, FAST }

object ZapModeMappings {
    /**
     * An identity mapping: each ZapMode ordinal maps to itself, and the array's size follows the
     * enum's entries.
     */
    @JvmField val ordinalMap: IntArray = IntArray(ZapMode.entries.size) { it }
}

/** The frame-rate mode's labels (stored 0..2). */
enum class FrameRateMapper {
    OFF, SEAMLESS, ALWAYS;

    companion object {
        /**
         * Values outside 0..2 fall back to OFF. Example: 5 or -1 gives OFF, and 1 gives SEAMLESS.
         */
        @JvmStatic fun fromValue(value: Int): FrameRateMapper = entries.getOrElse(value) { OFF }
    }
}

/** The audio decoder's labels (stored 0..1). */
enum class AudioDecoderMapper {
    DEVICE, SOFTWARE;

    companion object {
        /**
         * A stored 1 gives SOFTWARE. Anything outside 0..1 gives DEVICE.
         */
        @JvmStatic fun fromValue(value: Int): AudioDecoderMapper = entries.getOrElse(value) { DEVICE }
    }
}
