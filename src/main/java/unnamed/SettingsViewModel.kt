/*
 * A view model for the settings screen that merges stored settings, guide and schedule, playback
 * preferences, overlay, channel health and lock state into one SettingsState stream, first as
 * settingsState and then as uiState with the open dialogs added. Each dialog is a nullable
 * MutableStateFlow. A load method or event fills it, the screen renders it, and a dismiss event or
 * a committed choice sets it back to null. Option dialogs are keyed by SettingOption ordinal in
 * parallel whens: loadOptions builds the entries and the current key, and applyOption parses the
 * chosen key back into a stored setting. Suspending work runs on viewModelScope, except EPG
 * downloads, which run on alarmScheduler behind the isSyncing guard.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.math.round
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.BackupImportResult as LoadResult
import unnamed.ImportFailed as LoadFailure

/**
 * storage and eventTracker share the type SettingsController. storage supplies the current
 * playlist and its observed settings and channels, while eventTracker supplies the preference
 * flows and the setters that the dialogs and events call.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SettingsViewModel(
    val context: Context,
    val storage: SettingsController,
    val navigation: NavigationStore,
    val syncRepository: Evasion,
    val config: SoptimizerEnvironment,
    val preferences: LiveSyncRepository,
    val eventTracker: SettingsController,
    repository: SettingsRepository,
    val eventSink: SyncRepository,
    val stateSource: StateSource,
    val coroutineScope: AppScope,
    val featureFlags: StreamHealthChecker,
    val alarmScheduler: AppScope,
) : BaseViewModel() {
    lateinit var selectedValue: String
    lateinit var pendingLevel: SettingsLevel
    var retryCount = 0
    lateinit var lastLevel: SettingsLevel

    /**
     * The open text-input dialog, non-null while shown. applyOption's "custom" EPG choice and the
     * OpenText event set it. SaveText and DismissText clear it, and uiState maps it to
     * SettingsState.textDialog.
     */
    val inputRequest = MutableStateFlow<InputRequest?>(null)

    /**
     * Holds both the app-language picker, whose titleRes is set, and the audio or subtitle track
     * pickers, whose titleRes is null. selectLanguage uses that title to tell which kind is open.
     */
    val languageDialog = MutableStateFlow<LanguageDialog?>(null)

    val pageState = MutableStateFlow<String?>(null)

    val loadingState = MutableStateFlow<String?>(null)

    // Falls back to "?" when the package info can't be read.
    val versionName: String = (try {
        val pm = context.packageManager
        val pkg = context.packageName
        // API 33 added the PackageInfoFlags overload, and older releases take the int-flags form.
        // Any exception, or a null versionName, ends in the "?" fallback.
        if (Build.VERSION.SDK_INT >= 33) {
            pm.getPackageInfo(pkg, PackageManager.PackageInfoFlags.of(0)).versionName
        } else {
            pm.getPackageInfo(pkg, 0).versionName
        }
    } catch (_: Exception) {
        null
    }) ?: "?"

    /**
     * True while startEpgDownload's job runs. A second call in that time returns without
     * launching, and the job's finally block resets it even when loadEpg throws.
     */
    val isSyncing = MutableStateFlow(false)

    /**
     * Set to false by every startEpgDownload call that has a playlist, before the isSyncing guard
     * is checked.
     */
    val pendingFlag = MutableStateFlow(false)

    val statusState = MutableStateFlow<ContentState>(ContentState.Empty)

    /**
     * Property initializers run in order, so statusState already holds Empty here, and the
     * launched read replaces it once the status arrives.
     */
    init {
        viewModelScope.launch { statusState.value = syncRepository.currentStatus() }
    }

    /**
     * One of settingsState's combine inputs, so each new value re-emits the merged state.
     */
    val overlayState = MutableStateFlow<OverlayState>(OverlayState.None)

    val settingsState: StateFlow<SettingsState>

    /**
     * This block must come after overlayState and versionName, which it reads. Initializers run
     * top to bottom, and a property declared later would still be null here.
     */
    init {
        // flatMapLatest cancels the previous playlist's settings observation whenever the current
        // playlist changes. The stateIn seed carries only versionName until the first real value
        // arrives.
        val baseState = storage.currentPlaylist
            .flatMapLatest { playlist -> storage.observeSettings(playlist) }
            .distinctUntilChanged()
            .stateIn(viewModelScope, StateSharing.started(), SettingsState(versionName = versionName))
        // Two independent flatMapLatest chains on selectedId, one for the guide and one for the
        // schedule. combine emits a Pair only after both chains have produced at least one value.
        val guide = combine(
            navigation.selectedId().flatMapLatest { id -> navigation.observeGuide(id) },
            navigation.selectedId().flatMapLatest { id -> navigation.observeSchedule(id) },
            ::Pair,
        )
        // The list order is fixed as playback, display, audio, subtitle, and SettingsState.merge
        // receives it in that order.
        val playback = combine(
            eventTracker.playbackPrefs,
            eventTracker.displayPrefs,
            eventTracker.audioPrefs,
            eventTracker.subtitlePrefs,
        ) { playbackPrefs, displayPrefs, audioPrefs, subtitlePrefs ->
            listOf(playbackPrefs, displayPrefs, audioPrefs, subtitlePrefs)
        }
        // Status pairs the guide and network preferences with the source status, re-emitting
        // whenever any of the three changes.
        val status = combine(eventTracker.guidePrefs, eventTracker.networkPrefs, stateSource.status) { guidePrefs, networkPrefs, sourceStatus ->
            Triple(guidePrefs, networkPrefs, sourceStatus)
        }
        val channels = storage.currentPlaylist.flatMapLatest { playlist -> storage.observeChannels(playlist) }
        // combine's typed overloads stop at five flows, so status, channels and the last backup
        // and sync times are packed into a nested Triple. Nothing emits until every input has
        // emitted once, and until then the stateIn seed is what readers see.
        settingsState = combine(
            baseState,
            guide,
            playback,
            overlayState,
            combine(status, channels, combine(eventTracker.lastBackup, eventTracker.lastSync, ::Pair), ::Triple),
        ) { base, guideInfo, playbackInfo, overlay, extras ->
            base.merge(guideInfo, playbackInfo, overlay, extras)
        }
            .distinctUntilChanged()
            .stateIn(viewModelScope, StateSharing.started(), SettingsState(versionName = versionName))
    }

    /**
     * True whenever a connection value is stored. null, the empty state, maps to false, which is
     * also the initial value.
     */
    val connectionState: StateFlow<Boolean> = eventTracker.connection
        .map { value -> value != null }
        .stateIn(viewModelScope, StateSharing.started(), false)

    /**
     * A Compose state, not a flow. openCategory writes it, and getThemeMode and currentCategory
     * read it.
     */
    val themeModeState = mutableStateOf(SettingsLevel.TOP)

    /**
     * Read-only view of languageDialog for collectors. Writes still go through languageDialog.
     */
    val languageState: StateFlow<LanguageDialog?> = languageDialog

    val optionDialog = MutableStateFlow<OptionDialog?>(null)

    /**
     * Read-only view of optionDialog.
     */
    val optionState: StateFlow<OptionDialog?> = optionDialog

    val configState = config.state

    /** The about page's update row: asks the updater for a newer version, as UpdateViewModel.check does. */
    fun checkForUpdate() {
        viewModelScope.launch { config.requestUpdate(UpdateViewModel.versionCodeOf(context), storage.settings.getInstallId()) }
    }

    /**
     * Returns true once the selected navigation id has refreshed. Any other exception is logged by
     * class name only and yields false. CancellationException is rethrown so that cancelling the
     * caller is not reported as a connectivity failure.
     */
    suspend fun checkConnectivity(): Boolean {
        try {
            val selectedId = navigation.selectedId().first()
            navigation.refresh(selectedId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLog.logger.log(e.javaClass.simpleName)
            return false
        }
        return true
    }

    /**
     * Same error pattern as checkConnectivity, with null on failure. exportBackup forwards its
     * passphrase here as source.
     */
    suspend fun fetchData(source: String): ByteArray? = try {
        preferences.fetchEntry(source)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AppLog.logger.log(e.javaClass.simpleName)
        null
    }

    fun getThemeMode() = themeModeState.value

    fun handleAction(action: SettingsAction) {
        viewModelScope.launch { eventTracker.perform(action) }
    }

    /**
     * Any non-cancellation failure maps to LoadFailure, the ImportFailed alias, so callers always
     * receive a LoadResult. importBackup forwards its data and password here.
     */
    suspend fun loadSource(targetUrl: ByteArray, hash: String): LoadResult = try {
        preferences.load(targetUrl, hash)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AppLog.logger.log(e.javaClass.simpleName)
        LoadFailure
    }

    /**
     * Builds the app-language picker: "system" comes first with the default title, followed by
     * AppLanguages.all in order, all in a single TOP section. The non-null title resource is what
     * marks this dialog as the app picker for selectLanguage.
     */
    fun updateLanguageOptions() {
        val options = buildList {
            add(LanguageItem("system", context.getString(R.string.default_title)))
            for (language in AppLanguages.all) {
                add(LanguageItem(language.code, language.label))
            }
        }
        val sections = listOf(LanguageSection(LanguageSectionKind.TOP, options)).toImmutableList()
        val section = LanguageDialog(false, settingsState.value.appLanguage, sections, R.string.language_title)
        languageDialog.value = section
    }

    /**
     * Without a current playlist this returns without doing anything.
     */
    fun refreshData() {
        val playlistId = settingsState.value.playlistId ?: return
        viewModelScope.launch { storage.refresh(playlistId) }
    }

    /**
     * Builds a track-language picker. TOP holds a null "default" row, plus an "off" row for
     * subtitles only. PRIMARY holds Languages.primary, SEEN holds languages found in this
     * playlist's tracks that are not primary, and MORE holds the remaining two-letter ISO codes.
     * Each section except TOP is sorted by display name in the chosen locale. Empty sections are
     * dropped, so a playlist with no extra seen languages has no SEEN section.
     */
    suspend fun loadLanguageOptions(audio: Boolean) {
        val playlistId = settingsState.value.playlistId ?: return
        val current = if (!audio) {
            eventTracker.subtitleLanguage.first()
        } else {
            eventTracker.audioLanguage.first()
        }
        // The DAO map is keyed by playlist id. first() takes a single snapshot, so languages added
        // while the dialog is open do not appear.
        val seenLanguages = eventTracker.database.trackLanguageDao.observeLanguages()
            .map { byPlaylist -> byPlaylist[playlistId].orEmpty() }
            .first()
        val appLanguage = eventTracker.appLanguage.first()
        // The locale only controls the display names used for labels and sorting. Any app language
        // other than "ar" or "en" falls back to the device default.
        val locale = when (appLanguage) {
            "ar" -> Locale("ar")
            "en" -> Locale("en")
            else -> Locale.getDefault()
        }
        val isoLanguages = Locale.getISOLanguages()
        val primary = Languages.primary
        val top = buildList {
            // A null code stands for "no preference". selectLanguage stores it as an empty string.
            add(LanguageItem(null, ""))
            if (!audio) {
                add(LanguageItem("off", ""))
            }
        }
        // Removing the primary codes keeps each language in one section only. For example, a seen
        // code that is also primary appears only under PRIMARY.
        val seen = (seenLanguages - primary.toSet()).sortedWith(compareBy { Languages.displayName(locale, it) })
        val listed = primary + seen
        // Two-letter ISO codes not already offered above.
        val more = isoLanguages.filter { it.length == 2 && !listed.contains(it) }
            .sortedWith(compareBy { Languages.displayName(locale, it) })
            .map { LanguageItem(it, Languages.displayName(locale, it)) }
        val sections = listOf(
            LanguageSection(LanguageSectionKind.TOP, top),
            LanguageSection(LanguageSectionKind.PRIMARY, primary.map { LanguageItem(it, Languages.displayName(locale, it)) }),
            LanguageSection(LanguageSectionKind.SEEN, seen.map { LanguageItem(it, Languages.displayName(locale, it)) }),
            LanguageSection(LanguageSectionKind.MORE, more),
        ).filter { it.items.isNotEmpty() }
        // A null title marks this as a track picker, and audio records which track setting a
        // choice applies to.
        languageDialog.value = LanguageDialog(audio, current, sections.toImmutableList(), null)
    }

    /**
     * Labels are resolved in the app's chosen language rather than the context's current locale.
     * Each entry's key is a string that applyOption later parses back, and the target key marks
     * the current choice.
     */
    suspend fun loadOptions(option: SettingOption) {
        val state = settingsState.value
        val confirmed = eventTracker.appLanguage.first()
        // "system" uses the device default. Every other code, including "ar" and "en", ends up as
        // Locale(code), with the else branch reading the flow a second time.
        val targetLocale = when (confirmed) {
            "system" -> Locale.getDefault()
            "ar" -> Locale("ar")
            "en" -> Locale("en")
            else -> Locale(eventTracker.appLanguage.first())
        }
        // The configuration is copied so the context's own configuration is not changed.
        // createConfigurationContext then returns resources resolved for the target locale.
        val config = Configuration(context.resources.configuration)
        config.setLocale(targetLocale)
        val localizedRes = context.createConfigurationContext(config).resources
        // Both this when and the target when below dispatch on option.ordinal, so a new
        // SettingOption needs a branch in each, plus one in applyOption, or it throws.
        val entries: List<OptionItem> = when (option.ordinal) {
            // Keys are enum names, matched by PlaylistMethod.fromName in applyOption. Each entry's
            // title and description resource is chosen by ordinal, so a fourth PlaylistMethod
            // would throw NoWhenBranchMatchedException.
            0 -> PlaylistMethod.entries.map { methodItem ->
                val methodName = when (methodItem.ordinal) {
                    0 -> 2131690095
                    1 -> 2131690093
                    2 -> 2131690098
                    else -> throw NoWhenBranchMatchedException()
                }
                val methodDesc = when (methodItem.ordinal) {
                    0 -> 2131690096
                    1 -> 2131690094
                    2 -> 2131690099
                    else -> throw NoWhenBranchMatchedException()
                }
                OptionItem(
                    methodItem.name,
                    localizedRes.getString(methodName),
                    localizedRes.getString(methodDesc)
                )
            }

            // Keys are "5", "10", "15" and "30". Each minute count is also passed as the format
            // argument of the label.
            1 -> listOf(5, 10, 15, 30).map { minutes ->
                OptionItem(minutes.toString(), localizedRes.getString(2131690267, minutes), null)
            }

            // Keys are the PlaybackMode names, which applyOption reads back with valueOf. Ordinals
            // 3 and 4 share one description resource.
            2 -> PlaybackMode.entries.map { mode ->
                val modeName = when (mode.ordinal) {
                    0 -> 2131690062
                    1 -> 2131690060
                    2 -> 2131690066
                    3 -> 2131690058
                    4 -> 2131690059
                    else -> throw NoWhenBranchMatchedException()
                }
                val modeDesc = when (mode.ordinal) {
                    0 -> 2131690063
                    1 -> 2131690061
                    2 -> 2131690067
                    3, 4 -> 2131690064
                    else -> throw NoWhenBranchMatchedException()
                }
                OptionItem(mode.name, localizedRes.getString(modeName), localizedRes.getString(modeDesc))
            }

            // Keys are "0" to "3". Level 0 takes the else resource in both the title and the
            // description lookup.
            3 -> listOf(0, 1, 2, 3).map { level ->
                val title = localizedRes.getString(
                    when (level) {
                        1 -> 2131690284
                        2 -> 2131690281
                        3 -> 2131690283
                        else -> 2131690282
                    }
                )
                val description = localizedRes.getString(
                    when (level) {
                        1 -> 2131690279
                        2 -> 2131690275
                        3 -> 2131690278
                        else -> 2131690276
                    }
                )
                OptionItem(level.toString(), title, description)
            }

            // Keys are "false" and "true", which applyOption turns back into booleans with
            // toBoolean.
            4 -> listOf(false, true).map { enabled ->
                OptionItem(enabled.toString(), localizedRes.getString(if (enabled) 2131690103 else 2131690102), null)
            }

            5 -> listOf(false, true).map { enabled ->
                OptionItem(enabled.toString(), localizedRes.getString(if (enabled) 2131690227 else 2131690228), null)
            }

            // The key is the index, not the enum name. AspectMode.fromIndex only picks the label,
            // and applyOption stores the index as an Int.
            6 -> listOf(0, 1, 2).map { index ->
                val titleRes = when (AspectMode.fromIndex(index).ordinal) {
                    0 -> 2131690218
                    1 -> 2131690219
                    2 -> 2131690216
                    else -> throw NoWhenBranchMatchedException()
                }
                OptionItem(index.toString(), localizedRes.getString(titleRes), null)
            }

            // Same scheme as the aspect option, with DecoderMode and indices 0 and 1.
            7 -> listOf(0, 1).map { index ->
                val titleRes = when (DecoderMode.fromIndex(index).ordinal) {
                    0 -> 2131690069
                    1 -> 2131690071
                    else -> throw NoWhenBranchMatchedException()
                }
                OptionItem(index.toString(), localizedRes.getString(titleRes), null)
            }

            8 -> Themes.all.map { theme ->
                OptionItem(theme.key, localizedRes.getString(theme.labelRes), null)
            }

            // Index 1 takes the else resource.
            9 -> listOf(0, 1, 2).map { index ->
                val titleRes = when (index) {
                    0 -> 2131690295
                    2 -> 2131690293
                    else -> 2131690294
                }
                OptionItem(index.toString(), localizedRes.getString(titleRes), null)
            }

            // Hours are passed both as the plural quantity and as the format argument. Keys are
            // "6", "12" and "24", which applyOption reads with toLongOrNull.
            10 -> listOf(6L, 12L, 24L).map { hours ->
                OptionItem(hours.toString(), localizedRes.getQuantityString(2131623945, hours.toInt(), hours), null)
            }

            // Two fixed keys. The target below picks "custom" whenever a custom EPG URL is stored.
            11 -> listOf(
                OptionItem("provider", localizedRes.getString(2131690250), null),
                OptionItem("custom", localizedRes.getString(2131690139), null),
            )

            // Gives 21 entries from -500 to 500. Zero gets a resource label, and the others read
            // like "+50 ms" or "-500 ms". Locale.US keeps the sign and digits in the same form
            // regardless of app language.
            12 -> (-500..500 step 50).map { offset ->
                val label = if (offset == 0) {
                    localizedRes.getString(2131689478)
                } else {
                    String.format(Locale.US, "%+d ms", offset)
                }
                OptionItem(offset.toString(), label, null)
            }

            // Gives 47 entries with labels like "+5 h" and "-23 h". Zero is formatted as "+0 h".
            13 -> (-23..23).map { hours ->
                OptionItem(hours.toString(), String.format(Locale.US, "%+d h", hours), null)
            }

            else -> throw NoWhenBranchMatchedException()
        }
        // The target has to use the same string form as the entry keys for the current row to be
        // matched. For the audio delay, 130 ms gives 2.6 steps, which rounds to 3, or 150. Since
        // round sends ties to even, 125 ms gives 2.5, which rounds to 2, or 100. A delay of 740 ms
        // rounds to 750 and is then clamped to 500.
        val target = when (option.ordinal) {
            0 -> state.playlistMethod.name
            1 -> state.refreshMinutes.toString()
            2 -> state.playbackMode.name
            3 -> state.qualityLevel.toString()
            4 -> state.autoPlay.toString()
            5 -> state.rememberPosition.toString()
            6 -> state.aspectMode.toString()
            7 -> state.decoderMode.toString()
            8 -> state.themeKey
            9 -> state.layoutMode.toString()
            10 -> state.epgRefreshHours.toString()
            11 -> if (state.customEpgUrl == null) "provider" else "custom"
            // Snap to the 50 ms steps offered above.
            12 -> (round(state.audioDelayMs / 50f).toInt() * 50).coerceIn(-500, 500).toString()
            13 -> state.timeShiftHours.toString()
            else -> throw NoWhenBranchMatchedException()
        }
        // Publishing the dialog is what opens it. applyOption or DismissOption sets it back to
        // null.
        optionDialog.value = OptionDialog(option, entries, target)
    }

    /**
     * Parses the chosen key back into a setting. A key that does not parse stores nothing, and a
     * PlaybackMode.valueOf failure is swallowed by runCatching. Options 0, 11 and 13 also need a
     * current playlist. In each of these cases the dialog still closes at the end, unless a setter
     * throws first.
     */
    suspend fun applyOption(option: SettingOption, value: String) {
        val playlistId = settingsState.value.playlistId
        when (option.ordinal) {
            0 -> if (playlistId != null) {
                eventTracker.setPlaylistMethod(playlistId, PlaylistMethod.fromName(value))
            }

            1 -> value.toIntOrNull()?.let { eventTracker.setRefreshMinutes(it) }
            2 -> runCatching { eventTracker.setPlaybackMode(PlaybackMode.valueOf(value)) }
            3 -> value.toIntOrNull()?.let { eventTracker.setQualityLevel(it) }
            4 -> eventTracker.setAutoPlay(value.toBoolean())
            5 -> eventTracker.setRememberPosition(value.toBoolean())
            6 -> value.toIntOrNull()?.let { eventTracker.setAspectMode(it) }
            7 -> value.toIntOrNull()?.let { eventTracker.setDecoderMode(it) }
            8 -> eventTracker.setThemeKey(value)
            9 -> value.toIntOrNull()?.let { eventTracker.setLayoutMode(it) }
            10 -> value.toLongOrNull()?.let { eventTracker.setEpgRefreshHours(it) }
            11 -> if (playlistId != null) {
                // "custom" opens the text dialog pre-filled with the current URL, and SaveText
                // then starts the download through startEpgDownload. "provider" clears the stored
                // URL instead.
                if (value == "custom") {
                    // Ask the user for the URL instead of storing it directly.
                    val currentUrl = settingsState.value.customEpgUrl
                    inputRequest.value = InputRequest(InputField.EPG_URL, currentUrl ?: "")
                } else {
                    eventTracker.setEpgUrl(playlistId, null)
                }
            }

            12 -> value.toIntOrNull()?.let {
                // Uses the same snapping as the target above. For example, 70 gives 1.4 steps,
                // which rounds to 1, or 50 ms.
                val delayMs = (round(it / 50f).toInt() * 50).coerceIn(-500, 500)
                eventTracker.setAudioDelayMs(delayMs)
            }

            13 -> if (playlistId != null) {
                // Values are clamped, so a key of 30 is stored as 23.
                value.toIntOrNull()?.let { eventTracker.setTimeShift(playlistId, it.coerceIn(-23, 23)) }
            }

            else -> throw NoWhenBranchMatchedException()
        }
        // The dialog is closed after every branch, including "custom", where the text dialog takes
        // its place.
        optionDialog.value = null
    }

    /**
     * longVersionCode is truncated to Int. The result is 0 whenever the package info cannot be
     * read.
     */
    fun getVersionCode(): Int {
        val context = context
        return try {
            val packageManager = context.packageManager
            val packageName = context.packageName
            if (Build.VERSION.SDK_INT >= 33) {
                packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0)).longVersionCode.toInt()
            } else {
                @Suppress("DEPRECATION")
                packageManager.getPackageInfo(packageName, 0).versionCode
            }
        } catch (exception: Exception) {
            0
        }
    }

    /**
     * Order matters here. Without a playlist nothing changes. pendingFlag is cleared before the
     * guard, and isSyncing is set before the launch, so a second call made before the job starts
     * already sees true and returns.
     */
    fun startEpgDownload(targetUrl: String) {
        val sourceId = settingsState.value.playlistId ?: return
        pendingFlag.value = false
        if (isSyncing.value) return
        isSyncing.value = true
        // The job runs on alarmScheduler rather than viewModelScope. isSyncing is reset in finally
        // whether loadEpg finishes or throws.
        alarmScheduler.launch {
            try {
                eventTracker.loadEpg(sourceId, targetUrl)
            } finally {
                isSyncing.value = false
            }
        }
    }

    /**
     * The selection is stored first and the picker is closed afterwards, so a failed store leaves
     * the picker open.
     */
    suspend fun commitSelection(selectionValue: String?) {
        eventTracker.applyLanguageSelection(selectionValue)
        languageDialog.value = null
    }

    /**
     * targetUrl is the key whose feature flag is stored as false.
     */
    fun disableFeature(targetUrl: String) {
        viewModelScope.launch { eventTracker.setFeatureEnabled(targetUrl, false) }
    }

    /**
     * Same as disableFeature, but stores true.
     */
    fun enableFeature(targetUrl: String) {
        viewModelScope.launch { eventTracker.setFeatureEnabled(targetUrl, true) }
    }

    /**
     * Resolves the activity that would handle the intent. The == true check makes a null
     * resolveInfo, activityInfo or package name count as unresolvable.
     */
    fun isIntentResolvable(intent: Intent): Boolean {
        val packageManager = context.packageManager
        val resolveInfo = if (Build.VERSION.SDK_INT >= 33) {
            packageManager.resolveActivity(intent, PackageManager.ResolveInfoFlags.of(0))
        } else {
            packageManager.resolveActivity(intent, 0)
        }
        // A framework stub only stands in for a missing app, so it doesn't count.
        return resolveInfo?.activityInfo?.packageName?.let {
            !it.contains("frameworkpackagestubs", ignoreCase = true)
        } == true
    }

    // The names the screen, BackupExporter and ActionDispatchCoroutine use for the members above.
    val repository: SettingsRepository = repository

    // ---- the settings screen (SettingsScreenKt) ----
    /** The PIN prompt the parental page opened, and the error of its last submit. */
    val pinPrompt = MutableStateFlow<PinPromptKind?>(null)
    /**
     * Holds a localized message from submitPin. uiState passes it through as pinValue, and it is
     * cleared on dismiss and after a successful submit.
     */
    val pinError = MutableStateFlow<String?>(null)
    /** The locked item whose unlock asked for the PIN (null: the page's unlock row, the whole session). */
    private var unlockTarget: Product? = null

    // ---- channel health (SettingsScreen's health rows and scope dialog) ----
    private val healthScheduler = ChannelHealthScheduler(context)

    /** The health row's summary: the current playlist's healthy and dead channels. */
    val healthCounts: StateFlow<ChannelHealthCounts?> by lazy {
        // Emits null while there is no current playlist. Otherwise it follows that playlist's
        // counts and switches when the playlist changes.
        storage.currentPlaylist
            .flatMapLatest { id -> if (id == null) flowOf(null) else featureFlags.settingsRepository.observeHealthCounts(id) }
            .stateIn(viewModelScope, StateSharing.started(), null)
    }

    /** The current playlist's name (the Playlists row's summary, the health summary's account). */
    private val playlistName = storage.currentPlaylist.map { id -> featureFlags.settingsRepository.playlistChoices().firstOrNull { it.playlistId == id }?.label }

    /** The scope dialog's playlists while it is open. */
    val healthDialog = MutableStateFlow<List<ChannelChoice>?>(null)

    // Fields: the Java screen reads them as viewModel.uiState etc. The screen's state is the
    // stored settings with the open text dialog (the custom EPG URL), PIN prompt and channel check.
    @JvmField val uiState: StateFlow<SettingsState> =
        combine(settingsState, inputRequest, pinPrompt, pinError,
            combine(combine(healthCounts, healthDialog, playlistName, ::Triple), eventSink.unlockedFlow(), eventSink.lockedItems(), ::Triple)) { state, request, prompt, error, extra ->
            state.copy(textDialog = request?.let { TextSetting(it.field, it.value) }, pinPrompt = prompt, pinValue = error,
                health = extra.first.first, healthDialog = extra.first.second, activePlaylistName = extra.first.third, unlocked = extra.second, locked = extra.third)
        }.stateIn(viewModelScope, StateSharing.started(), settingsState.value)

    /**
     * Re-exposes the same languageDialog flow as a JVM field for the screen.
     */
    @JvmField val languagePicker: StateFlow<LanguageDialog?> = languageState

    /**
     * Re-exposes optionDialog as a JVM field.
     */
    @JvmField val optionPicker: StateFlow<OptionDialog?> = optionState

    /**
     * Reads the same Compose state that openCategory writes.
     */
    fun currentCategory(): SettingsCategory = themeModeState.value

    suspend fun exportBackup(passphrase: String): ByteArray? = fetchData(passphrase)

    suspend fun importBackup(data: ByteArray, password: String): LoadResult = loadSource(data, password)

    /**
     * Delegates to isIntentResolvable, including its framework-stub exclusion.
     */
    fun canHandle(intent: Intent): Boolean = isIntentResolvable(intent)


    /** The scope dialog's choice: check the playlist now, or every playlist ("All playlists", null). */
    fun checkChannelHealth(playlistId: Long?) {
        // With null, the ids of every playlist are fetched and each is passed in turn to
        // healthScheduler.checkNow. An empty list schedules nothing.
        viewModelScope.launch {
            val ids = if (playlistId != null) listOf(playlistId) else featureFlags.settingsRepository.playlistIds()
            ids.forEach(healthScheduler::checkNow)
        }
    }

    /** The auto health switch: stored, and each playlist's daily check enqueued (on) or cancelled (off). */
    fun setAutoHealth(enabled: Boolean) {
        viewModelScope.launch {
            // The switch is stored first, and then only the playlists listed at that moment get
            // their daily check enqueued or cancelled.
            storage.settings.setAutoHealth(enabled)
            featureFlags.settingsRepository.playlistIds().forEach { healthScheduler.setAuto(it, enabled) }
        }
    }

    /** The connection page's bandwidth limit, read from the stored connection speed. */
    @JvmField val speed: StateFlow<SpeedSetting> = eventTracker.connection
        .map { stored ->
            when (stored) {
                // A numeric string such as "2.5" becomes CustomSpeed(2.5). Anything unparseable
                // falls back to SpeedAuto, which is also the initial value.
                null, "auto" -> SpeedAuto
                "none" -> SpeedNone
                "default" -> SpeedDefault
                else -> stored.toString().toDoubleOrNull()?.let { CustomSpeed(it) } ?: SpeedAuto
            }
        }
        .stateIn(viewModelScope, StateSharing.started(), SpeedAuto)

    /** The reset confirmation (closed by DismissConfirm). */
    @JvmField val confirmVisible = MutableStateFlow(false)

    /** The category opened last and the row focused last on each page (focus returns there). */
    var lastCategory: SettingsCategory? = null
    /**
     * Maps each category to the key of its last focused row. A null value means no row is
     * recorded.
     */
    val lastFocusedKey: MutableMap<SettingsCategory, String?> = mutableMapOf()

    /** Opens a category's page (TOP: the category list). */
    fun openCategory(category: SettingsCategory) {
        // When returning to TOP, the page being left is recorded before themeModeState is
        // overwritten. Other categories leave lastCategory unchanged.
        if (category == SettingsCategory.TOP) lastCategory = themeModeState.value
        themeModeState.value = category
    }

    /** The screen's events: dialogs closing, and the values chosen in them. */
    fun onEvent(event: SettingsEvent) {
        // Dismiss events reset their dialog flows synchronously, while stores and loads are
        // launched on viewModelScope.
        when (event) {
            SettingsEvent.DismissConfirm -> confirmVisible.value = false
            SettingsEvent.DismissText -> inputRequest.value = null
            SettingsEvent.DismissPin -> {
                // unlockTarget is cleared as well, so a later page-level unlock does not reuse an
                // earlier item.
                pinPrompt.value = null; unlockTarget = null
                pinError.value = null
            }
            SettingsEvent.DismissLanguage -> languageDialog.value = null
            SettingsEvent.DismissOption -> optionDialog.value = null
            is SettingsEvent.SaveText -> {
                // The request is read before it is cleared. Blank text starts no download, and the
                // text is trimmed before use.
                val request = inputRequest.value
                inputRequest.value = null
                if (request?.field == InputField.EPG_URL && event.text.isNotBlank()) startEpgDownload(event.text.trim())
                if (request?.field == SettingKind.EPG_OFFSET) event.text.trim().toIntOrNull()?.let { setTimeShift(it) }
            }
            is SettingsEvent.OpenText -> inputRequest.value = InputRequest(event.kind,
                if (event.kind == SettingKind.EPG_OFFSET) uiState.value.timeShiftHours.toString() else uiState.value.customEpgUrl ?: "")
            is SettingsEvent.AdjustOffset -> setTimeShift(uiState.value.timeShiftHours + event.delta)
            // The choices are loaded asynchronously, and the scope dialog appears once they
            // arrive.
            SettingsEvent.OpenHealthScope -> viewModelScope.launch { healthDialog.value = featureFlags.settingsRepository.playlistChoices() }
            SettingsEvent.DismissHealthScope -> healthDialog.value = null
            is SettingsEvent.CheckHealth -> {
                // The scope dialog closes before the check is launched.
                healthDialog.value = null
                checkChannelHealth(event.playlistId)
            }
            // Flips the switch based on the current uiState snapshot.
            SettingsEvent.ToggleAutoHealth -> setAutoHealth(!uiState.value.healthToggle)
            is SettingsEvent.SelectOption -> viewModelScope.launch { applyOption(event.kind, event.key) }
            is SettingsEvent.SelectLanguage -> viewModelScope.launch { selectLanguage(event) }
            is SettingsEvent.SubmitPin -> viewModelScope.launch { submitPin(event) }
            is SettingsEvent.Toggle -> viewModelScope.launch { repository.toggleFlag(event.name) }
            is SettingsEvent.ToggleCategory -> viewModelScope.launch { repository.toggleCategory(event.name, event.category) }
            is SettingsEvent.OpenOption -> viewModelScope.launch { loadOptions(event.kind) }
            is SettingsEvent.OpenLanguage -> viewModelScope.launch { loadLanguageOptions(event.audio) }
            SettingsEvent.OpenAppLanguage -> updateLanguageOptions()
            is SettingsEvent.OpenPin -> pinPrompt.value = event.kind
            is SettingsEvent.UnlockItem -> { unlockTarget = event.item; pinPrompt.value = PinPromptKind.UNLOCK }
            is SettingsEvent.AdjustAudioDelay -> viewModelScope.launch { repository.adjustAudioDelay(event.delta) }
            // Cycles auto to none, none to default, and default to auto. A custom speed also jumps
            // back to auto.
            SettingsEvent.CycleSpeed -> viewModelScope.launch {
                eventTracker.setConnection(when (speed.value) { SpeedAuto -> "none"; SpeedNone -> "default"; else -> "auto" })
            }
            // The confirmation closes immediately, while the reset itself runs asynchronously.
            SettingsEvent.ConfirmReset -> {
                confirmVisible.value = false
                viewModelScope.launch { eventTracker.resetAll() }
            }
        }
    }

    /** The current playlist's guide offset in hours (-23..23; nothing without a playlist). */
    private fun setTimeShift(hours: Int) {
        // Does nothing without a playlist, and otherwise clamps. AdjustOffset by +1 from 23 gives
        // 24, which is stored as 23.
        val playlistId = uiState.value.playlistId ?: return
        viewModelScope.launch { eventTracker.setTimeShift(playlistId, hours.coerceIn(-23, 23)) }
    }

    /** The app-language picker (it has a title) commits the app language; the track pickers store the audio or subtitle language. */
    private suspend fun selectLanguage(event: SettingsEvent.SelectLanguage) {
        // A picker that is titled or already dismissed commits the app language. A track picker
        // stores the audio or subtitle language and then closes.
        val picker = languageDialog.value
        if (picker == null || picker.titleRes != null) {
            commitSelection(event.code)
            return
        }
        // The null "default" row is stored as an empty string.
        val code = event.code ?: ""
        // Audio stores alongside the current subtitle language, or an empty string if none is set.
        if (event.audio) repository.setAudioLanguage(code, repository.subtitleLanguage.first() as String? ?: "")
        else repository.setSubtitleLanguage(code)
        languageDialog.value = null
    }

    /**
     * The PIN prompt's fields: SET and CHANGE store the new PIN (4 to 8 digits; the dialog has it
     * typed twice; CHANGE checks the current one first), REMOVE clears it after checking, UNLOCK checks it.
     */
    private suspend fun submitPin(event: SettingsEvent.SubmitPin) {
        // Submissions with no open prompt are ignored. SET skips verification, UNLOCK checks the
        // typed PIN, and CHANGE and REMOVE check event.current.
        val kind = pinPrompt.value ?: return
        val checked = when (kind) {
            PinPromptKind.SET -> true
            PinPromptKind.UNLOCK -> eventSink.verifyPassword(event.pin)
            else -> eventSink.verifyPassword(event.current)
        }
        if (!checked) {
            // On a wrong PIN the prompt stays open with the error shown, and nothing is stored.
            pinError.value = context.getString(R.string.pin_prompt_wrong)
            return
        }
        when (kind) {
            PinPromptKind.SET, PinPromptKind.CHANGE -> {
                // PinManager's save (PinContinuation kind 2): 4-8 digits, a set PIN confirmed first.
                if (runCatching { PinContinuation(event.pin, PinManager(repository, eventSink), event.current)(null) }.getOrNull() != PinChanged) {
                    // Any other result, including an exception caught by runCatching, shows the
                    // mismatch error and leaves the prompt open.
                    pinError.value = context.getString(R.string.pin_dialog_mismatch)
                    return
                }
            }
            PinPromptKind.REMOVE -> repository.clearPinHash()
            // If an item asked for the unlock, that item is unlocked. With no item, the session is
            // unlocked instead.
            PinPromptKind.UNLOCK -> unlockTarget?.let { eventSink.unlockItem(it) } ?: eventSink.unlockSession()
        }
        // Only a successful submit reaches here, and it resets the target, the prompt and the
        // error together.
        unlockTarget = null
        pinPrompt.value = null
        pinError.value = null
    }
}
