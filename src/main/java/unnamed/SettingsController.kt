/*
 * Reads and writes the app's settings in the Preferences DataStore that SettingsRepository holds,
 * and turns each stored snapshot into one SettingsState for the settings screen. Every observer
 * here maps the same data flow, so any edit re-emits all of them. Per-playlist values sit under
 * keys ending in the playlist id, and 0 is used when the id is null. Each setter is one edit
 * transaction, and observeSettings reads the value back under the same key. The file also holds
 * the state types, enums and lookup tables the screen uses, plus two LiveSyncRepository
 * extensions: one builds an encrypted backup from the database tables, and one maps an import's
 * outcome to the backup page's result.
 */
package unnamed

import android.content.Context
import android.database.Cursor
import android.content.pm.PackageManager
import android.os.Build
import androidx.datastore.preferences.core.Preferences
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The settings the Settings screen lists and changes (SettingsViewModel's storage, navigation,
 * stateSource and eventTracker), over SettingsRepository's store. The option picker's kinds
 * (SettingOption, by ordinal) are stored as: 0 buffer size per playlist, 1 time-shift minutes,
 * 2 aspect, 3 start screen, 4 OSD shown, 5 OSD size large, 6 frame-rate mode, 7 audio decoder,
 * 8 theme, 9 text size, 10 refresh hours, 11 EPG source per playlist, 12 audio delay, 13 EPG time
 * offset per playlist (the labels loadOptions reads name them).
 */
class SettingsController(val context: Context, val settings: SettingsRepository, val scheduler: PlaylistSyncScheduler) {
    /**
     * A getter, so every read goes back through settings.dataStore.delegate. The DataStore flow
     * emits the current snapshot when collected, then one snapshot after each committed edit.
     */
    private val data: Flow<Preferences> get() = settings.dataStore.delegate.data

    // storage
    val currentPlaylist: Flow<Long?> = settings.activePlaylistId.map { it as Long? }

    /**
     * Each emission builds a full SettingsState, and every missing key falls back to the default
     * shown. A null playlistId reads the per-playlist keys with id 0, so "buffer_0" is read
     * instead of "buffer_7" for playlist 7. The casts expect each key to have been written with
     * the type read here. A key stored under another type makes the cast throw and fails the flow.
     */
    fun observeSettings(playlistId: Long?): Flow<SettingsState> = data.map { p ->
        val id = playlistId ?: 0L
        // versionName asks PackageManager again on every emission. The aspect is matched by enum
        // name, so a missing or unknown name gives FIT.
        SettingsState(
            versionName = versionName(context),
            playlistId = playlistId,
            appLanguage = p[SettingsRepository.APP_LANGUAGE] as String? ?: "system",
            playlistMethod = PlaylistMethod.fromName(p[key("buffer_$id")] as String?),
            refreshMinutes = p[key(TIMESHIFT_MINUTES)] as Int? ?: 10,
            playbackMode = AspectMode.entries.firstOrNull { it.name == p[SettingsRepository.ASPECT_RATIO] } ?: AspectMode.FIT,
            qualityLevel = p[SettingsRepository.START_SCREEN] as Int? ?: 0,
            autoPlay = p[key(OSD_SHOWN)] as Boolean? ?: true,
            rememberPosition = p[key(OSD_SIZE_LARGE)] as Boolean? ?: false,
            // The frame-rate mode shows off unless the switch the player reads (frame_rate_match) is on.
            aspectMode = if (p[SettingsRepository.FRAME_RATE_MATCH] == true) p[key(FRAME_RATE_MODE)] as Int? ?: 1 else 0,
            decoderMode = p[SettingsRepository.AUDIO_DECODER] as Int? ?: settings.defaultAudioDecoder,
            themeKey = p[SettingsRepository.THEME_ID] as String? ?: "default",
            layoutMode = p[SettingsRepository.TEXT_SIZE] as Int? ?: 1,
            epgRefreshHours = p[SettingsRepository.REFRESH_HOURS] as Long? ?: 12L,
            customEpgUrl = p[key("epg_url_$id")] as String?,
            audioDelayMs = p[SettingsRepository.AUDIO_DELAY_MS] as Int? ?: 0,
            timeShiftHours = p[key("epg_offset_$id")] as Int? ?: 0,
            prefs = p,
        )
    }

    /** The groups hidden in the playlist (ActionDispatchCoroutine's show/hide group). */
    fun observeChannels(playlistId: Long?): Flow<Set<*>> = data.map { it[key("hidden_groups_${playlistId ?: 0L}")] as Set<*>? ?: emptySet<Any>() }

    /** "Refresh now": the playlist syncs at once (no playlist: nothing); the time is kept for the page. */
    suspend fun refresh(playlistId: Long?) {
        // Without a playlist, neither the sync nor the LAST_SYNC stamp happens, so lastSync keeps
        // its previous value.
        if (playlistId == null) return
        // The sync comes first. If syncNow throws, the edit below never runs and no time is
        // recorded.
        scheduler.syncNow(playlistId)
        // The wall-clock time in milliseconds is stored, and lastSync re-emits it.
        settings.dataStore.edit { it[key(LAST_SYNC)] = System.currentTimeMillis() }
    }

    // navigation
    fun selectedId(): Flow<Long?> = currentPlaylist
    /**
     * This is the raw stored value under epg_url_<id>, typed Any?. It is null while the key is
     * absent, for example after setEpgUrl(id, null).
     */
    fun observeGuide(playlistId: Long?): Flow<Any?> = data.map { it[key("epg_url_${playlistId ?: 0L}")] }
    /**
     * Gives 0 while epg_offset_<id> has never been written.
     */
    fun observeSchedule(playlistId: Long?): Flow<Any?> = data.map { it[key("epg_offset_${playlistId ?: 0L}")] ?: 0 }

    // stateSource and the pages' preference snapshots
    val status: Flow<Preferences> get() = data
    /**
     * Each page snapshot is the whole Preferences map, not a filtered view, so every page re-emits
     * on any settings change.
     */
    val playbackPrefs: Flow<Preferences> get() = data
    val displayPrefs: Flow<Preferences> get() = data
    val audioPrefs: Flow<Preferences> get() = data
    val subtitlePrefs: Flow<Preferences> get() = data
    val guidePrefs: Flow<Preferences> get() = data
    val networkPrefs: Flow<Preferences> get() = data
    /**
     * The casts read each key as Long?, so the value is null until the first backup or sync writes
     * the time.
     */
    val lastBackup: Flow<Long?> get() = data.map { it[key(LAST_BACKUP)] as Long? }
    val lastSync: Flow<Long?> get() = data.map { it[key(LAST_SYNC)] as Long? }
    /**
     * Returns whatever setConnection stored, or null before the first choice.
     */
    val connection: Flow<Any?> get() = data.map { it[key(CONNECTION_SPEED)] }
    val audioLanguage: Flow<String?> get() = settings.audioLanguage.map { it as String? }
    val subtitleLanguage: Flow<String?> get() = settings.subtitleLanguage.map { it as String? }
    /**
     * A null language from the repository shows as "system", the same default observeSettings
     * uses.
     */
    val appLanguage: Flow<String> get() = settings.appLanguage.map { it as String? ?: "system" }

    /** eventTracker.database.trackLanguageDao: the track languages seen per playlist (seen_languages_<id>). */
    val database: SeenLanguages = SeenLanguages()

    /**
     * Declared inner so that it reads the outer controller's data flow.
     */
    inner class SeenLanguages {
        // Returns the same object, so database.trackLanguageDao.observeLanguages() resolves to
        // this class.
        val trackLanguageDao: SeenLanguages get() = this
        // Scans every stored entry on each emission. The key "seen_languages_12" gives id 12. A
        // suffix that is not a number, such as "seen_languages_x", gives a null id and the entry
        // is dropped.
        fun observeLanguages(): Flow<Map<Long, List<String>>> = data.map { p ->
            p.asMap().entries.mapNotNull { (k, v) ->
                val id = k.name.removePrefix(SEEN_LANGUAGES).takeIf { k.name.startsWith(SEEN_LANGUAGES) }?.toLongOrNull()
                // Values that are not sets are skipped, and non-String elements are dropped. Two
                // keys that parse to the same id, such as "_12" and "_012", collapse in toMap, and
                // the later one wins.
                if (id == null || v !is Set<*>) null else id to v.filterIsInstance<String>()
            }.toMap()
        }
    }

    /**
     * The action gets the repository directly, and the controller adds nothing around it.
     */
    suspend fun perform(action: SettingsAction) = action.run(settings)

    /** The connection page's bandwidth limit ("auto", "none", "default" or Mbps). */
    suspend fun setConnection(value: String) { settings.dataStore.edit { it[key(CONNECTION_SPEED)] = value } }

    /** The reset confirmation: the settings store emptied, every setting reads its default again. */
    suspend fun resetAll() { settings.dataStore.edit { it.clear() } }

    /**
     * Stored as the enum name. observeSettings reads it back through fromName, where an unknown
     * name becomes NORMAL.
     */
    suspend fun setPlaylistMethod(playlistId: Long, method: PlaylistMethod) { settings.dataStore.edit { it[key("buffer_$playlistId")] = method.name } }
    /**
     * Writes timeshift_minutes, which observeSettings reads into refreshMinutes with a default of
     * 10.
     */
    suspend fun setRefreshMinutes(minutes: Int) { settings.dataStore.edit { it[key(TIMESHIFT_MINUTES)] = minutes } }
    /**
     * Stored by name, matching the name lookup in observeSettings.
     */
    suspend fun setPlaybackMode(mode: AspectMode) { settings.dataStore.edit { it[SettingsRepository.ASPECT_RATIO] = mode.name } }
    /**
     * observeSettings reads this key back into qualityLevel.
     */
    suspend fun setQualityLevel(screen: Int) { settings.dataStore.edit { it[SettingsRepository.START_SCREEN] = screen } }
    /**
     * osd_shown, which observeSettings reads as autoPlay, default true.
     */
    suspend fun setAutoPlay(shown: Boolean) { settings.dataStore.edit { it[key(OSD_SHOWN)] = shown } }
    /**
     * osd_size_large, which observeSettings reads as rememberPosition, default false.
     */
    suspend fun setRememberPosition(large: Boolean) { settings.dataStore.edit { it[key(OSD_SIZE_LARGE)] = large } }
    /** The frame-rate mode (0 off), and with it SettingsRepository's frame_rate_match switch. */
    suspend fun setAspectMode(mode: Int) { settings.dataStore.edit { it[key(FRAME_RATE_MODE)] = mode; it[SettingsRepository.FRAME_RATE_MATCH] = mode != 0 } }
    /**
     * Read back as decoderMode, which falls back to settings.defaultAudioDecoder while nothing is
     * stored.
     */
    suspend fun setDecoderMode(mode: Int) = settings.setAudioDecoder(mode)
    suspend fun setThemeKey(theme: String) = settings.setTheme(theme)
    suspend fun setLayoutMode(size: Int) = settings.setTextSize(size)
    /**
     * Long.toInt keeps only the low 32 bits, so 4294967308 hours becomes 12.
     */
    suspend fun setEpgRefreshHours(hours: Long) = settings.setRefreshHours(hours.toInt())
    /**
     * A null URL removes the key, which makes customEpgUrl null and guideFlag false. Any non-null
     * string is stored as given.
     */
    suspend fun setEpgUrl(playlistId: Long, url: String?) { settings.dataStore.edit { if (url == null) it.remove(key("epg_url_$playlistId")) else it[key("epg_url_$playlistId")] = url } }
    suspend fun setAudioDelayMs(ms: Int) = settings.setAudioDelay(ms)
    suspend fun setTimeShift(playlistId: Long, hours: Int) = settings.setTimeShift(playlistId, hours)

    /** The EPG download from a custom URL: the URL becomes the playlist's EPG source and the playlist syncs. */
    suspend fun loadEpg(playlistId: Long, url: String) {
        // The URL is written before the sync starts. If the edit throws, no sync is started.
        setEpgUrl(playlistId, url)
        scheduler.syncNow(playlistId)
    }

    /** The language picker's choice: "system" or a supported app language. */
    suspend fun applyLanguageSelection(code: String?) = settings.setPreferredLanguage(code ?: "system")

    /** Sections on the home screen (appearance: enabled sections). */
    suspend fun setFeatureEnabled(section: String, enabled: Boolean) { settings.dataStore.edit { it[key("section_enabled_$section")] = enabled } }

    /**
     * The names behind the private keys that this controller reads and writes. key() wraps each
     * name into a PreferenceKey.
     */
    companion object {
        const val TIMESHIFT_MINUTES = "timeshift_minutes"
        const val OSD_SHOWN = "osd_shown"
        const val OSD_SIZE_LARGE = "osd_size_large"
        const val FRAME_RATE_MODE = "frame_rate_mode"
        const val LAST_BACKUP = "last_backup"
        const val LAST_SYNC = "last_settings_sync"
        const val CONNECTION_SPEED = "connection_speed"
        /**
         * A prefix only. The playlist id follows it directly, and SeenLanguages parses that id
         * back out.
         */
        const val SEEN_LANGUAGES = "seen_languages_"
        private fun key(name: String) = PreferenceKey(name)

        /**
         * API 33 and later use the PackageInfoFlags overload, and older releases use the int-flags
         * overload.
         */
        fun versionName(context: Context): String = try {
            val pm = context.packageManager
            if (Build.VERSION.SDK_INT >= 33) pm.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0)).versionName
            else pm.getPackageInfo(context.packageName, 0).versionName
        } catch (_: Exception) {
            // Any failure, including an unknown package, gives null, and so does a null
            // versionName. Both show as "?".
            null
        } ?: "?"
    }
}

/**
 * These aliases give existing classes the names their callers use. They declare no new types.
 */
typealias NavigationStore = SettingsController
typealias StateSource = SettingsController
typealias SoptimizerEnvironment = UpdateInstaller
typealias SettingsLevel = SettingsCategory

/** The status the settings page shows first (the active profile). */
typealias Evasion = SessionRepository

/**
 * Suspends until activeProfileId emits, then uses only that first value.
 */
suspend fun SessionRepository.currentStatus(): ContentState = ContentState.Profile(activeProfileId().first())

/** A coroutine scope that outlives the screens (the EPG download keeps running when leaving). */
class AppScope(scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)) : CoroutineScope by scope

/**
 * WhileSubscribed(5_000) keeps the upstream running for 5 seconds after the last collector leaves,
 * so a quick resubscribe does not restart it.
 */
object StateSharing {
    @JvmStatic
    fun started(): SharingStarted = SharingStarted.WhileSubscribed(5_000)
}

/**
 * A fun interface, so callers can pass a lambda. perform runs it against the repository.
 */
fun interface SettingsAction {
    suspend fun run(settings: SettingsRepository)
}

sealed interface ContentState {
    data object Empty : ContentState
    /**
     * Holds the active profile's id as currentStatus read it.
     */
    data class Profile(val profileId: Long) : ContentState
}

sealed interface OverlayState {
    data object None : OverlayState
}

/**
 * Another name for SettingKind, naming which field an input request edits.
 */
typealias InputField = SettingKind

data class InputRequest(val field: InputField, val value: String)

/**
 * code is nullable, unlike AppLanguage's.
 */
data class LanguageItem(val code: String?, val label: String)

/**
 * Declaration order gives each kind its ordinal.
 */
enum class LanguageSectionKind { TOP, PRIMARY, SEEN, MORE }

data class LanguageSection(val kind: LanguageSectionKind, val items: List<LanguageItem>)

/** The language picker's state (the settings screen's languagePicker; the view model calls it LanguageDialog). */
data class LanguagePickerState(val audio: Boolean, val current: String?, val sections: ImmutableList<LanguageSection>, @JvmField val titleRes: Int?) {
    /** The track pickers' title choice (audio or subtitle language) as the picker's body reads it. */
    @JvmField val isAudio: Boolean = audio
}

/**
 * description is null for entries that show only a label.
 */
data class OptionItem(val key: String, val label: String, val description: String?)

typealias LanguageDialog = LanguagePickerState

/** The option picker's state is the screen's OptionPickerUi (kind, entries, selected key). */
typealias OptionDialog = OptionPickerUi

/** The buffer size (settings_buffer_normal/small/large, in that order; the screen's bufferLabel). */
enum class BufferMode {
    /**
     * fromName restores values by name, so renaming an entry makes its stored value read as
     * NORMAL.
     */
    NORMAL, SMALL, LARGE;

    companion object {
        /**
         * The match is exact and case-sensitive, and a null name also gives NORMAL.
         */
        @JvmStatic
        fun fromName(name: String?): BufferMode = entries.firstOrNull { it.name == name } ?: NORMAL
    }
}

/** The view model's name for the buffer size. */
typealias PlaylistMethod = BufferMode

/** Option 2 lists the aspect modes. */
typealias PlaybackMode = AspectMode

/** The audio decoder (hardware, software) as SettingsRepository stores it (0, 1). */
enum class DecoderMode {
    /**
     * The ordinals 0 and 1 are the stored integers fromIndex maps back.
     */
    HARDWARE, SOFTWARE;

    companion object {
        /**
         * Any index outside 0..1 gives HARDWARE, so 5 and -1 both read as HARDWARE.
         */
        @JvmStatic
        fun fromIndex(index: Int): DecoderMode = entries.getOrElse(index) { HARDWARE }
    }
}

class ThemeEntry(val key: String, @JvmField val labelRes: Int)

/** The theme for a stored key (themeLabel); an unknown key reads as the first (default) theme. */
object ThemeOption {
    /**
     * Themes.all holds one entry, so every key resolves to "default". first() would throw if the
     * list were empty.
     */
    @JvmStatic fun fromKey(key: String?): ThemeEntry = Themes.all.firstOrNull { it.key == key } ?: Themes.all.first()
}

object Themes {
    val all: List<ThemeEntry> = listOf(ThemeEntry("default", R.string.settings_theme))
}

class AppLanguage(val code: String, val label: String)

object AppLanguages {
    /**
     * Each supported language is cast to LanguageOption. An element of another type would make
     * this initializer throw.
     */
    val all: List<AppLanguage> = SupportedLocales.supportedLanguages.map { (it as LanguageOption).let { o -> AppLanguage(o.tag, o.displayName) } }
}

object Languages {
    /** The audio/subtitle languages listed first in the picker. */
    val primary: List<String> = listOf("en", "ar", "fr", "es", "de", "it", "pt", "tr", "ru")

    /** The app language with this tag (SupportedLocales), or null. */
    @JvmStatic fun find(code: String?): LanguageOption? =
        SupportedLocales.supportedLanguages.firstOrNull { (it as LanguageOption).tag == code } as LanguageOption?

    fun displayName(locale: Locale, code: String): String =
        Locale(code).getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }
}

/** The settings page's whole state (SettingsViewModel.settingsState). */
data class SettingsState(
    @JvmField val versionName: String = "",
    val playlistId: Long? = null,
    @JvmField val appLanguage: String? = "system",
    val playlistMethod: PlaylistMethod = PlaylistMethod.NORMAL,
    val refreshMinutes: Int = 10,
    val playbackMode: AspectMode = AspectMode.FIT,
    val qualityLevel: Int = 0,
    val autoPlay: Boolean = true,
    val rememberPosition: Boolean = false,
    val aspectMode: Int = 0,
    val decoderMode: Int = 0,
    val themeKey: String = "default",
    val layoutMode: Int = 1,
    val epgRefreshHours: Long = 12L,
    val customEpgUrl: String? = null,
    @JvmField val audioDelayMs: Int = 0,
    val timeShiftHours: Int = 0,
    val overlay: OverlayState = OverlayState.None,
    val lastBackup: Long? = null,
    val lastSync: Long? = null,
    // The screen's dialogs (SettingsViewModel.uiState adds them): the text being edited, the PIN
    // prompt and the error of its last submit.
    @JvmField val textDialog: TextSetting? = null,
    @JvmField val pinPrompt: PinPromptKind? = null,
    @JvmField val pinValue: String? = null,
    // The stored preferences the settings pages read their switches from (none: the defaults).
    val prefs: Preferences? = null,
    // The health rows (SettingsViewModel.uiState adds them): the current playlist's counts, and the
    // scope dialog's playlists while it is open.
    val health: ChannelHealthCounts? = null,
    val healthDialog: List<ChannelChoice>? = null,
    // The parental page's lock state (SettingsViewModel.uiState adds it from SyncRepository).
    val unlocked: Boolean = false,
    val locked: List<Product> = emptyList(),
    // The current playlist's name (SettingsViewModel.uiState adds it).
    @JvmField val activePlaylistName: String? = null,
) {
    // The settings pages' names (SettingsPageContent): appearance, parental and player rows.
    @JvmField val themeName: String = themeKey
    /**
     * These body properties are computed top to bottom from the constructor values when an
     * instance is built, and again on each copy. They are outside equals, hashCode, toString and
     * copy's parameters.
     */
    @JvmField val textSize: Int = layoutMode
    @JvmField val startScreen: Int = qualityLevel
    @JvmField val osdEnabled: Boolean = autoPlay
    @JvmField val largeOsd: Boolean = rememberPosition
    @JvmField val frameRateMode: Int = aspectMode
    @JvmField val audioDecoder: Int = decoderMode
    /**
     * Wraps playlistMethod, so the buffer page reads the same stored value.
     */
    @JvmField val bufferSettings: BufferSize = BufferSize(playlistMethod)
    /**
     * The AspectMode ordinal indexes AspectRatio and is clamped to the last entry. For example,
     * ordinal 4 with three ratios picks index 2.
     */
    @JvmField val aspectRatio: AspectRatio = AspectRatio.entries[playbackMode.ordinal.coerceAtMost(AspectRatio.entries.size - 1)]
    /**
     * Null when prefs is null, as in a state built without a stored snapshot.
     */
    @JvmField val audioLanguage: String? = prefs?.get(SettingsRepository.AUDIO_LANGUAGE)
    @JvmField val subtitleLanguage: String? = prefs?.get(SettingsRepository.SUBTITLE_LANGUAGE)
    /**
     * Set whenever any PIN hash is stored, whatever its value.
     */
    @JvmField val pinEnabled: Boolean = prefs?.get(SettingsRepository.PIN_HASH) != null
    @JvmField val pinUnlocked: Boolean = unlocked
    /**
     * Always null.
     */
    @JvmField val pinToggle: Boolean? = null
    @JvmField val blockedItems: ItemCollection<Product> = ItemCollection(locked)
    /**
     * Falls back to all categories when the key is absent or prefs is null.
     */
    @JvmField val enabledCategories: Set<String> = prefs?.get(androidx.datastore.preferences.core.stringSetPreferencesKey(PageSettings.ENABLED_CATEGORIES)) ?: PageSettings.allCategories
    @JvmField val hiddenCategories: Set<String> = prefs?.get(androidx.datastore.preferences.core.stringSetPreferencesKey(PageSettings.HIDDEN_CATEGORIES)) ?: emptySet()
    /**
     * Each switch reads its boolean key, or PageSettings.defaultOf for that name when it is
     * absent.
     */
    @JvmField val displayToggle: Boolean = flag(PageSettings.DISPLAY)
    @JvmField val showZapOverlay: Boolean = flag(PageSettings.ZAP_OVERLAY)
    @JvmField val autoSyncEnabled: Boolean = flag(PageSettings.AUTO_SYNC)
    @JvmField val tvOnlyEnabled: Boolean = flag(PageSettings.TV_ONLY)
    @JvmField val lowLatency: Boolean = flag(PageSettings.LOW_LATENCY)
    @JvmField val deinterlace: Boolean = flag(PageSettings.DEINTERLACE)
    @JvmField val hdrPassthrough: Boolean = flag(PageSettings.HDR)
    @JvmField val blurBackground: Boolean = flag(PageSettings.BLUR)
    @JvmField val fullscreenEnabled: Boolean = flag(PageSettings.FULLSCREEN)
    /**
     * Always INSTANT. Nothing stored is read here.
     */
    @JvmField val zapMode: ZapMode = ZapMode.INSTANT
    /**
     * Takes refreshMinutes, which observeSettings fills from timeshift_minutes.
     */
    @JvmField val videoInfo: Any? = refreshMinutes

    /**
     * Shared by the page switches. A null prefs also gives the page default.
     */
    private fun flag(name: String): Boolean =
        prefs?.get(androidx.datastore.preferences.core.booleanPreferencesKey(name)) ?: PageSettings.defaultOf(name)

    // The settings screen's names for stored fields (read as Java fields): the buffer size, the
    // theme key, the audio delay in ms, and the custom EPG URL (null: the provider's guide).
    @JvmField val bufferMode: BufferMode = playlistMethod
    @JvmField val theme: String = themeKey
    @JvmField val audioDelay: Int = audioDelayMs
    @JvmField val guideSource: String? = customEpgUrl

    // The category list's summaries (topCategories): the active playlist, the player line (buffer,
    // start screen, audio delay, audio language), appearance, guide, parental (on while a PIN is set)
    // and about.
    @JvmField val activePlaylistInfo: Any? = null
    /**
     * refreshMinutes again, the same value videoInfo holds.
     */
    @JvmField val playerDetail: Int = refreshMinutes
    /**
     * Always null.
     */
    @JvmField val preferredLanguage: String? = null
    /**
     * True whenever the text size differs from the default 1, for example for 2.
     */
    @JvmField val appearanceFlag: Boolean = layoutMode != 1
    @JvmField val guideItemCount: Long = epgRefreshHours
    /**
     * True once setEpgUrl or loadEpg has stored a URL for this playlist.
     */
    @JvmField val guideFlag: Boolean = customEpgUrl != null
    /**
     * Reads pinEnabled, which is initialized earlier in this body. Moving this line above it would
     * read false.
     */
    @JvmField val parentalEnabled: Boolean = pinEnabled
    @JvmField val aboutSummary: String? = versionName
    /** The about page's update line (no feed yet: idle). */
    @JvmField val updateStatus: UpdateStatus = UpdateIdle

    // The playlist-and-guide page (SettingsComposables kind 8): the refresh interval's hours, the
    // custom guide address (null: the provider's guide), the time offset, the guide download switch,
    // and the health rows (no run state is observed: loaded stays false, the check row is enabled
    // while a playlist is current).
    @JvmField val pluralCount: Long = epgRefreshHours
    /**
     * Always false.
     */
    @JvmField val loaded: Boolean = false
    /**
     * Holds the custom EPG URL, the same value as guideSource.
     */
    @JvmField val guideOffset: String? = customEpgUrl
    /**
     * The playlist's stored time offset, which is 0 when unset.
     */
    @JvmField val refreshValue: Int = timeShiftHours
    /**
     * The guide download switch is on while its key is absent.
     */
    @JvmField val guideToggle: Boolean = prefs?.get(androidx.datastore.preferences.core.booleanPreferencesKey(PageSettings.GUIDE_DOWNLOAD)) ?: true
    @JvmField val healthTarget: Long? = playlistId
    /**
     * Built from the health counts and the playlist name that uiState adds.
     */
    @JvmField val healthSummary: HealthSummary? = HealthSummary.of(health, activePlaylistName)
    @JvmField val healthToggle: Boolean = prefs?.get(SettingsRepository.AUTO_HEALTH) ?: false
    /**
     * The dialog is open exactly while a list of playlists, even an empty one, is set.
     */
    @JvmField val showHealthDialog: Boolean = healthDialog != null
    /**
     * An absent list becomes an empty SortedItems, so the dialog body never sees null.
     */
    @JvmField val healthScopes: SortedItems<ChannelChoice> = SortedItems(healthDialog ?: emptyList())

    /** Adds the guide pair (EPG URL, offset), the overlay and the backup/sync times to the stored settings. */
    fun merge(guide: Pair<Any?, Any?>, playback: List<Any?>, overlay: OverlayState, extras: Triple<Any?, Any?, Pair<Long?, Long?>>): SettingsState =
        copy(
            customEpgUrl = guide.first as String?,
            timeShiftHours = guide.second as Int? ?: timeShiftHours,
            overlay = overlay,
            lastBackup = extras.third.first,
            lastSync = extras.third.second,
        )
}

/** The result of importing a backup (BackupExporter maps it to the dialog's status). */
sealed interface BackupImportResult

/**
 * The counts come from BackupRestored unchanged.
 */
data class ImportCompleted(val imported: Int, val skipped: Int) : BackupImportResult

data object ImportFailed : BackupImportResult

data object ImportUnsupported : BackupImportResult

data object ImportCorrupted : BackupImportResult

/**
 * Backup export (SettingsViewModel.fetchData): the settings and every table the backup holds, as
 * BackupPayloadData under the rows' own ids (old ids), encrypted with the passphrase.
 */
suspend fun LiveSyncRepository.fetchEntry(passphrase: String): ByteArray? = withContext(Dispatchers.IO) {
    // Everything runs on the IO dispatcher, and all queries share this one readable database.
    val db = database.openHelper.readableDatabase
    // Binds args to the query's placeholders, collects one value per row in cursor order, and
    // closes the cursor through use even if row throws.
    fun <T> rows(sql: String, vararg args: Any?, row: (Cursor) -> T): List<T> = db.query(sql, args).use { c -> buildList { while (c.moveToNext()) add(row(c)) } }
    // The rows come back ordered, and groupBy keeps first-seen key order and row order within each
    // key. For example, (1,0,5), (1,0,3), (2,0,9) gives {(1,0): [5, 3], (2,0): [9]}.
    fun streams(table: String, order: String) = rows("SELECT playlistId, profileId, streamId FROM $table ORDER BY playlistId, profileId, $order") { Triple(it.getLong(0), it.getLong(1), it.getLong(2)) }
        .groupBy({ it.first to it.second }, { it.third })
    // Each setting below is the first value its flow emits, so the snapshot is taken field by
    // field rather than all at once.
    val s = dao
    // Null languages are stored as "" and null flags as false. The non-null casts throw if their
    // flow emits null.
    val settings = ByteArrayHolder(
        autoPlay = s.autoPlayNext.first() as Boolean, rememberLastChannel = s.startOnLastChannel.first() == true,
        backTogglesLastChannel = s.backTogglesLastChannel.first() as Boolean, activeProfileId = s.activeProfileId.first() as Long? ?: 0L,
        refreshHours = (s.refreshHours.first() as Long).toInt(), theme = s.themeId.first() as String, appLanguage = s.appLanguage.first() as String,
        subtitleLanguage = s.subtitleLanguage.first() as String? ?: "", channelUpIsPrevious = s.channelUpIsPrevious.first() == true,
        pinLockedUntil = s.pinLockedUntil.first() as Long, keepMiniPlayer = s.keepMiniPlayer.first() == true,
        audioLanguage = s.audioLanguage.first() as String? ?: "", backOpensMiniPlayer = s.backOpensMiniPlayer.first() as Boolean,
    )
    // Two pairs are packed into the Triple so that each row reads its five columns in one pass.
    val playlists = rows("SELECT id, name, type, userAgent, createdAt FROM playlists ORDER BY id") { Triple(it.getLong(0), it.getString(1) to it.getString(2), it.getString(3) to it.getLong(4)) }
        .map { (id, nameType, agentAt) ->
            val record = syncContext.getOrFetchEntry(id)
            // The URL, username and password come from syncContext. With no record, the URL is ""
            // and both credentials are null.
            BackupPlaylist(id, nameType.first, nameType.second, record?.urls?.firstOrNull() ?: "", record?.username, record?.password,
                userAgent = agentAt.first, createdAt = agentAt.second)
        }
    // Member ids are queried once per group while the outer cursor is still open. Groups are
    // ordered by sortOrder, and so are the members inside each group.
    val groups = rows("SELECT groupId, playlistId, profileId, name, sortOrder FROM custom_groups ORDER BY sortOrder") { c ->
        BackupGroup(c.getLong(1), c.getLong(2), c.getString(3), c.getInt(4),
            rows("SELECT streamId FROM group_members WHERE groupId = ? ORDER BY sortOrder", c.getLong(0)) { it.getLong(0) })
    }
    // The payload is written with format version 1 and the current time.
    val payload = BackupPayloadData(1, System.currentTimeMillis(), settings, s.pinHash.first() as String?, s.pinSalt.first() as String?,
        s.hideAccountInfo.first() as Boolean, s.activePlaylistId.first() as Long?, s.activeProfileId.first() as Long?,
        rows("SELECT profileId, name, avatar, isKids, sortOrder, createdAt FROM profiles ORDER BY profileId") {
            // isKids is stored as an integer, so any nonzero value reads as true.
            BackupProfile(it.getLong(0), it.getString(1), it.getInt(2), it.getInt(3) != 0, it.getInt(4), it.getLong(5))
        },
        playlists, streams("favorites", "sortOrder").map { (k, v) -> BackupStreamSet(k.first, k.second, v) }, groups,
        streams("hidden_channels", "streamId").map { (k, v) -> BackupHidden(k.first, k.second, v) },
        streams("locked_channels", "streamId").map { (k, v) -> BackupStreamSet(k.first, k.second, v) },
        rows("SELECT playlistId, profileId, type, categoryId FROM kid_allowed_categories ORDER BY playlistId, profileId, type") { c -> Triple(c.getLong(0), c.getLong(1), c.getString(2)) to c.getString(3) }
            .groupBy({ it.first }, { it.second }).map { (k, v) -> BackupCategorySet(k.first, k.second, k.third, v) },
        rows("SELECT playlistId, profileId, kind, streamId, watchedAt FROM watched_items") { BackupItemState(it.getLong(0), it.getLong(1), it.getString(2), it.getLong(3), at = it.getLong(4)) },
        rows("SELECT playlistId, profileId, kind, streamId, positionMs, durationMs, updatedAt FROM playback_progress") {
            // The progress rows fill position and duration, while the other BackupItemState rows
            // use count or only at.
            BackupItemState(it.getLong(0), it.getLong(1), it.getString(2), it.getLong(3), it.getLong(4), it.getLong(5), at = it.getLong(6))
        },
        rows("SELECT playlistId, profileId, kind, itemId, playCount, lastPlayedAt FROM play_counts") { BackupItemState(it.getLong(0), it.getLong(1), it.getString(2), it.getLong(3), count = it.getInt(4), at = it.getLong(5)) },
        rows("SELECT playlistId, profileId, kind, itemId, addedAt FROM vod_favorites ORDER BY sortOrder") { BackupItemState(it.getLong(0), it.getLong(1), it.getString(2), it.getLong(3), at = it.getLong(4)) },
    )
    // The payload is encoded first, then encrypted under the passphrase's characters.
    BackupCrypto.encrypt(passphrase.toCharArray(), BackupParser.encode(payload))
}

/** Backup import (SettingsViewModel.loadSource): importPlaylist's results as the backup page shows them. */
suspend fun LiveSyncRepository.load(data: ByteArray, password: String): BackupImportResult =
    when (val result = importPlaylist(data, password)) {
        is BackupRestored -> ImportCompleted(result.imported, result.skipped)
        // A wrong password shows as failed and a corrupt file as corrupted, and any other outcome
        // counts as unsupported.
        IncorrectPassword -> ImportFailed
        CorruptBackup -> ImportCorrupted
        else -> ImportUnsupported
    }
