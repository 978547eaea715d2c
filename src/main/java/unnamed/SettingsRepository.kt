/*
 * Keeps the app's settings in one preferences store and exposes them as flows and suspend setters.
 * The init block builds the store from a file producer, path-based storage, a corruption handler,
 * one migration task and an IO coroutine scope. It then maps the store's data once per setting
 * into a flow that puts a default in place of an unset key. Every setter and one-shot read goes
 * through the dataStore wrapper, and each setter is a single edit; several write two related keys
 * in that one edit so readers see them change together. Per-profile, per-playlist and per-channel
 * values use keys built by appending an id to a name.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The settings capabilities are read once, in init, to pick defaultAudioDecoder.
 */
class SettingsRepository(
    val context: Context,
    val settings: DeviceCapabilities
) {
    /**
     * The wrapper that every setter edits through, and that the one-shot reads and on-demand flows
     * read from; it is built around the same store object that the property flows map.
     */
    val dataStore: SettingsDataStore

    /**
     * Each flow is typed Flow<Any?>, so collectors cast the value to the key's type; this one
     * emits null until setActivePlaylistAndProfile or savePlaylist writes an id.
     */
    val activePlaylistId:         Flow<Any?>
    val preferBestQuality:        Flow<Any?>
    val preferBestVersion:        Flow<Any?>
    val dnsFallback:              Flow<Any?>
    val backTogglesLastChannel:   Flow<Any?>
    val frameRateMatch:           Flow<Any?>
    val keepMiniPlayer:           Flow<Any?>
    val backOpensMiniPlayer:      Flow<Any?>
    val instantZap:               Flow<Any?>
    val vodConnectionRecycling:   Flow<Any?>
    /**
     * Unset reads as 10_000 ms. setVodRecycleSlowWindowMs writes the global key this flow reads,
     * while setVodRecycleWindowMs writes a per-profile key that this flow does not read.
     */
    val vodRecycleSlowWindowMs:   Flow<Any?>
    val autoPlayNext:             Flow<Any?>
    val audioDecoder:             Flow<Any?>
    // 1 when the device prefers the alternative audio decoder, else 0
    val defaultAudioDecoder:      Int
    val startOnLastChannel:       Flow<Any?>
    val seekStepSec:              Flow<Any?>
    val audioDelayMs:             Flow<Any?>
    val audioLanguage:            Flow<Any?>
    val subtitleLanguage:         Flow<Any?>
    val aspectRatio:              Flow<Any?>
    val themeId:                  Flow<Any?>
    val showClock:                Flow<Any?>
    val appLanguage:              Flow<Any?>
    val refreshHours:             Flow<Any?>
    val activeProfileId:          Flow<Any?>
    val pinHash:                  Flow<Any?>
    val pinSalt:                  Flow<Any?>
    val pinFailures:              Flow<Any?>
    val pinLockedUntil:           Flow<Any?>
    val hideAccountInfo:          Flow<Any?>
    val externalPlayer:           Flow<Any?>
    val adbReminderShown:         Flow<Any?>
    val startScreen:              Flow<Any?>
    val channelUpIsPrevious:      Flow<Any?>
    val okShowsChannelList:       Flow<Any?>
    val textSize:                 Flow<Any?>

    init {
        val fileProducer = SettingsFileProducer(this, 3.toByte())
        // Work launched in this scope runs on the IO dispatcher, and SupervisorJob keeps one
        // failed child coroutine from cancelling the scope and its other children.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val storage = PreferencesFileStorage(StoragePathProducer(fileProducer, 19.toByte()))
        val corruptionHandler = StoreCorruptionHandler(0.toByte())
        val initTasks = listOf(MigrationInitTask(2.toByte(), null, NoMigrations))
        val core = PreferencesStoreCore(storage, initTasks, corruptionHandler, scope)
        val store: PreferenceStore = SettingsDataStore(core, 2.toByte())
        // Setters write through this wrapper while the flows below map store.data directly; both
        // rest on the one store built on the line before.
        dataStore = SettingsDataStore(store, 2.toByte())
        // Every flow maps the same store.data, so each one emits on any change to the store. A key
        // that was never written yields its default as SettingsStateMachine cases 1-25 give them
        // (null where it gives none); back-opens-mini-player falls back to the older keep-mini-player.
        activePlaylistId       = store.data.map { it[ACTIVE_PLAYLIST_ID] }
        preferBestQuality      = store.data.map { it[PREFER_BEST_QUALITY] }
        preferBestVersion      = store.data.map { it[PREFER_BEST_VERSION] ?: false }
        dnsFallback            = store.data.map { it[DNS_FALLBACK] }
        backTogglesLastChannel = store.data.map { it[BACK_TOGGLES_LAST_CHANNEL] ?: false }
        frameRateMatch         = store.data.map { it[FRAME_RATE_MATCH] }
        keepMiniPlayer         = store.data.map { it[KEEP_MINI_PLAYER] }
        // Worked cases: back_opens_mini_player unset and keep_mini_player true gives true; both
        // unset gives false; an explicit false under back_opens_mini_player wins even when
        // keep_mini_player is true.
        backOpensMiniPlayer    = store.data.map { it[BACK_OPENS_MINI_PLAYER] ?: (it[KEEP_MINI_PLAYER] == true) }
        instantZap             = store.data.map { it[INSTANT_ZAP] ?: false }
        vodConnectionRecycling = store.data.map { it[VOD_CONNECTION_RECYCLING] ?: false }
        vodRecycleSlowWindowMs = store.data.map { it[VOD_RECYCLE_SLOW_WINDOW_MS] ?: 10_000L }
        autoPlayNext           = store.data.map { it[AUTO_PLAY_NEXT] ?: true }
        // The lambda reads defaultAudioDecoder only when a value is mapped, after construction has
        // finished, so assigning it on the next line still takes effect. With the key unset on a
        // device that prefers the software decoder, the flow emits 1.
        audioDecoder           = store.data.map { it[AUDIO_DECODER] ?: this.defaultAudioDecoder }
        defaultAudioDecoder    = if (settings.prefersSoftwareAudioDecoder) 1 else 0
        startOnLastChannel     = store.data.map { it[START_ON_LAST_CHANNEL] }
        seekStepSec            = store.data.map { it[SEEK_STEP_SEC] ?: 10 }
        audioDelayMs           = store.data.map { it[AUDIO_DELAY_MS] ?: 0 }
        audioLanguage          = store.data.map { it[AUDIO_LANGUAGE] }
        subtitleLanguage       = store.data.map { it[SUBTITLE_LANGUAGE] }
        aspectRatio            = store.data.map { it[ASPECT_RATIO] ?: "FIT" }
        themeId                = store.data.map { it[THEME_ID] ?: "default" }
        showClock              = store.data.map { it[SHOW_CLOCK] ?: true }
        appLanguage            = store.data.map { it[APP_LANGUAGE] ?: "system" }
        // Stored as Long; setRefreshHours widens its Int argument, so 6 is stored and read back as
        // 6L.
        refreshHours           = store.data.map { it[REFRESH_HOURS] ?: 12L }
        activeProfileId        = store.data.map { it[ACTIVE_PROFILE_ID] }
        pinHash                = store.data.map { it[PIN_HASH] }
        pinSalt                = store.data.map { it[PIN_SALT] }
        // Failures and lock time read 0 and 0L when unset, which is also what they read after
        // resetPinState removes both keys.
        pinFailures            = store.data.map { it[PIN_FAILURES] ?: 0 }
        pinLockedUntil         = store.data.map { it[PIN_LOCKED_UNTIL] ?: 0L }
        hideAccountInfo        = store.data.map { it[HIDE_ACCOUNT_INFO] ?: false }
        externalPlayer         = store.data.map { it[EXTERNAL_PLAYER] ?: false }
        adbReminderShown       = store.data.map { it[ADB_REMINDER_SHOWN] ?: false }
        startScreen            = store.data.map { it[START_SCREEN] }
        channelUpIsPrevious    = store.data.map { it[CHANNEL_UP_IS_PREVIOUS] }
        okShowsChannelList     = store.data.map { it[OK_SHOWS_CHANNEL_LIST] }
        textSize               = store.data.map { it[TEXT_SIZE] }
    }

    /**
     * Keys are matched by name and type, so changing a name string or a key's type leaves
     * previously stored values unread.
     */
    companion object {
        @JvmField val ACTIVE_PLAYLIST_ID                  = longPreferencesKey("active_playlist_id")
        @JvmField val PREFER_BEST_QUALITY                 = booleanPreferencesKey("prefer_best_quality")
        @JvmField val PREFER_BEST_VERSION                 = booleanPreferencesKey("prefer_best_version")
        @JvmField val INSTALL_ID                          = stringPreferencesKey("install_id")
        /** The update policy URL (UpdateApi.policyUrl); unset: no update server. */
        @JvmField val UPDATE_URL                          = stringPreferencesKey("update_url")
        @JvmField val INSTALLED_AT                        = longPreferencesKey("installed_at")
        @JvmField val DNS_FALLBACK                        = booleanPreferencesKey("dns_fallback")
        @JvmField val BACK_TOGGLES_LAST_CHANNEL           = booleanPreferencesKey("back_toggles_last_channel")
        @JvmField val KEEP_MINI_PLAYER                    = booleanPreferencesKey("keep_mini_player")
        @JvmField val BACK_OPENS_MINI_PLAYER              = booleanPreferencesKey("back_opens_mini_player")
        @JvmField val INSTANT_ZAP                         = booleanPreferencesKey("instant_zap")
        @JvmField val VOD_CONNECTION_RECYCLING            = booleanPreferencesKey("vod_connection_recycling")
        @JvmField val VOD_RECYCLE_SLOW_WINDOW_MS          = longPreferencesKey("vod_recycle_slow_window_ms")
        @JvmField val AUTO_PLAY_NEXT                      = booleanPreferencesKey("auto_play_next")
        @JvmField val START_ON_LAST_CHANNEL               = booleanPreferencesKey("start_on_last_channel")
        @JvmField val FRAME_RATE_MATCH                    = booleanPreferencesKey("frame_rate_match")
        @JvmField val AUDIO_DECODER                       = intPreferencesKey("audio_decoder")
        @JvmField val SEEK_STEP_SEC                       = intPreferencesKey("seek_step_sec")
        @JvmField val AUDIO_DELAY_MS                      = intPreferencesKey("audio_delay_ms")
        @JvmField val AUDIO_LANGUAGE                      = stringPreferencesKey("audio_language")
        @JvmField val SUBTITLE_LANGUAGE                   = stringPreferencesKey("subtitle_language")
        @JvmField val ASPECT_RATIO                        = stringPreferencesKey("aspect_ratio")
        @JvmField val THEME_ID                            = stringPreferencesKey("theme_id")
        @JvmField val SHOW_CLOCK                          = booleanPreferencesKey("show_clock")
        @JvmField val APP_LANGUAGE                        = stringPreferencesKey("app_language")
        @JvmField val REFRESH_HOURS                       = longPreferencesKey("refresh_hours")
        @JvmField val ACTIVE_PROFILE_ID                   = longPreferencesKey("active_profile_id")
        @JvmField val PROFILES_MIGRATED                   = booleanPreferencesKey("profiles_migrated")
        @JvmField val PIN_HASH                            = stringPreferencesKey("pin_hash")
        @JvmField val PIN_SALT                            = stringPreferencesKey("pin_salt")
        @JvmField val PIN_FAILURES                        = intPreferencesKey("pin_failures")
        @JvmField val PIN_LOCKED_UNTIL                    = longPreferencesKey("pin_locked_until")
        @JvmField val HIDE_ACCOUNT_INFO                   = booleanPreferencesKey("hide_account_info")
        @JvmField val EXTERNAL_PLAYER                     = booleanPreferencesKey("external_player")
        @JvmField val ADB_REMINDER_SHOWN                  = booleanPreferencesKey("adb_reminder_shown")
        @JvmField val START_SCREEN                        = intPreferencesKey("start_screen")
        @JvmField val CHANNEL_UP_IS_PREVIOUS              = booleanPreferencesKey("channel_up_is_previous")
        @JvmField val OK_SHOWS_CHANNEL_LIST               = booleanPreferencesKey("ok_shows_channel_list")
        /** Settings' auto health: a daily channel check of every playlist. */
        @JvmField val AUTO_HEALTH                         = booleanPreferencesKey("auto_health")
        @JvmField val TEXT_SIZE                           = intPreferencesKey("text_size")
        /**
         * Gives one key per profile and playlist pair; for example, profile 3 and playlist 7 give
         * "recent_searches_3_7". The key holds a single string, so each save replaces the last
         * one.
         */
        @JvmStatic fun recentSearchesKey(profileId: Long, playlistId: Long) = PreferenceKey("recent_searches_${profileId}_$playlistId")
    }

    suspend fun setKeepMiniPlayer(v: Boolean)               { dataStore.edit { it[KEEP_MINI_PLAYER] = v } }
    suspend fun setVodConnectionRecycling(v: Boolean)       { dataStore.edit { it[VOD_CONNECTION_RECYCLING] = v } }
    suspend fun setVodRecycleSlowWindowMs(v: Long)          { dataStore.edit { it[VOD_RECYCLE_SLOW_WINDOW_MS] = v } }
    suspend fun setAudioDelayMs(v: Int)                     { dataStore.edit { it[AUDIO_DELAY_MS] = v } }
    suspend fun setBackOpensMiniPlayer(v: Boolean)          { dataStore.edit { it[BACK_OPENS_MINI_PLAYER] = v } }
    /**
     * The key is the caller's name, an underscore and the profile id; for example, "hidden" and
     * profile 2 give "hidden_2". playlistFlowChecked builds keys the same way.
     */
    suspend fun setPlaylistSelection(profileId: Long, key: String, v: Boolean) { dataStore.edit { it[PreferenceKey("${key}_$profileId")] = v } }
    suspend fun setVodRecyclingWindow(profileId: Long, v: Boolean)               { dataStore.edit { it[PreferenceKey("vod_connection_recycling_$profileId")] = v } }
    suspend fun setInstantZap(v: Boolean)                   { dataStore.edit { it[INSTANT_ZAP] = v } }
    suspend fun setVodRecycleWindow(profileId: Long, v: Boolean)                 { dataStore.edit { it[PreferenceKey("vod_recycle_window_$profileId")] = v } }
    suspend fun setAutoPlay(v: Boolean)                    { dataStore.edit { it[AUTO_PLAY_NEXT] = v } }
    /**
     * Both languages are written in one edit, so the store never holds one updated without the
     * other.
     */
    suspend fun setAudioLanguage(audio: String, subtitle: String)                { dataStore.edit { it[AUDIO_LANGUAGE] = audio; it[SUBTITLE_LANGUAGE] = subtitle } }
    suspend fun setSeekStep(v: Int)                        { dataStore.edit { it[SEEK_STEP_SEC] = v } }
    suspend fun setInstalledAt(v: Long)                     { dataStore.edit { it[INSTALLED_AT] = v } }
    suspend fun setShowClock(v: Boolean)                    { dataStore.edit { it[SHOW_CLOCK] = v } }
    /**
     * Each access builds a new mapped flow over dataStore.data(); an unset key reads as false.
     */
    val autoHealth: Flow<Boolean> get() = dataStore.data().map { it[AUTO_HEALTH] ?: false }
    suspend fun setAutoHealth(v: Boolean)                   { dataStore.edit { it[AUTO_HEALTH] = v } }
    suspend fun setOkShowsChannelList(v: Boolean)          { dataStore.edit { it[OK_SHOWS_CHANNEL_LIST] = v } }
    /**
     * Removing the keys rather than writing zeros makes pinFailures and pinLockedUntil fall back
     * to their defaults of 0 and 0L.
     */
    suspend fun resetPinState()                                              { dataStore.edit { it.remove(PIN_FAILURES); it.remove(PIN_LOCKED_UNTIL) } }
    suspend fun setPinLockedUntil(v: Long)                                  { dataStore.edit { it[PIN_LOCKED_UNTIL] = v } }
    suspend fun setStartScreen(profileId: Long, action: String, v: Boolean)   { dataStore.edit { it[PreferenceKey("${action}_$profileId")] = v } }
    suspend fun setRefreshHours(v: Int)                { dataStore.edit { it[REFRESH_HOURS] = v.toLong() } }
    /**
     * The enum's name is stored per channel; for example, channel 42 uses key
     * "channel_aspect_ratio_42".
     */
    suspend fun setChannelAspectRatio(channelId: Long, mode: AspectMode)  { dataStore.edit { it[PreferenceKey("channel_aspect_ratio_$channelId")] = mode.name } }
    suspend fun setChannelUpIsPrevious(v: Boolean)     { dataStore.edit { it[CHANNEL_UP_IS_PREVIOUS] = v } }
    suspend fun setTextSize(v: Int)                         { dataStore.edit { it[TEXT_SIZE] = v } }
    suspend fun setAppLanguage(code: String)                 { dataStore.edit { it[APP_LANGUAGE] = code } }
    suspend fun setSubtitleDelay(v: Int)                    { dataStore.edit { it[PreferenceKey("subtitle_delay_ms")] = v } }
    suspend fun setSubtitleLanguage(code: String)                 { dataStore.edit { it[SUBTITLE_LANGUAGE] = code } }
    suspend fun setBackTogglesLastChannel(v: Boolean)       { dataStore.edit { it[BACK_TOGGLES_LAST_CHANNEL] = v } }
    suspend fun setActiveProfileId(id: Long)                 { dataStore.edit { it[ACTIVE_PROFILE_ID] = id } }
    suspend fun setAspectRatio(profileId: Long, mode: AspectMode)             { dataStore.edit { it[PreferenceKey("aspect_ratio_$profileId")] = mode.name } }
    suspend fun saveRecentSearch(profileId: Long, playlistId: Long, query: String) {
        // Blank queries are dropped before any edit. A query of "  news " is stored as "news",
        // replacing whatever that profile and playlist pair held.
        val trimmed = query.trim()
        if (trimmed.isEmpty()) return
        dataStore.edit { it[recentSearchesKey(profileId, playlistId)] = trimmed }
    }
    // Removes every recent search stored for the profile, whatever the playlist
    suspend fun clearRecentSearch(profileId: Long) {
        // The trailing underscore keeps profile 3's prefix "recent_searches_3_" from matching
        // profile 31's "recent_searches_31_7".
        val prefix = "recent_searches_" + profileId + "_"
        // filter builds a list of the matching keys first, so the removals walk that list rather
        // than the map they change.
        dataStore.edit { prefs -> prefs.asMap().keys.filter { key -> key.name.startsWith(prefix) }.forEach { key -> prefs.remove(key) } }
    }
    /**
     * Playlist and profile ids are written in one edit, so the store never holds the new playlist
     * with the old profile.
     */
    suspend fun setActivePlaylistAndProfile(playlistId: Long, activeProfileId: Long) { dataStore.edit { it[ACTIVE_PLAYLIST_ID] = playlistId; it[ACTIVE_PROFILE_ID] = activeProfileId } }
    /**
     * Reads key "<key>_<playlistId>"; it emits null while unset and emits again on any change to
     * the store.
     */
    fun playlistFlow(playlistId: Long, key: String): Flow<Any?> = dataStore.delegate.data.map { it[PreferenceKey("${key}_$playlistId")] }

    /**
     * Emits false only when the stored value equals the string "0". An unset key gives null, which
     * is not "0", so it reads true.
     */
    fun playlistFlowChecked(profileId: Long, key: String): Flow<Boolean> =
        dataStore.delegate.data.map { it[PreferenceKey("${key}_$profileId")] != "0" }

    /** The update_url setting; null when no update server is set. */
    suspend fun getUpdateUrl(): String? = dataStore.delegate.data.first()[UPDATE_URL] as String?
    suspend fun setUpdateUrl(url: String)                  { dataStore.edit { it[UPDATE_URL] = url } }

    // Generates and stores a new id on first use
    suspend fun getInstallId(): String {
        // Only the current snapshot is read; once an id is stored, every later call returns it
        // unchanged.
        val existing = dataStore.delegate.data.first()[INSTALL_ID] as String?
        if (existing != null) return existing
        val generated = UUID.randomUUID().toString()
        dataStore.edit { it[INSTALL_ID] = generated }
        // Rereading after the edit returns what the store now holds; the generated id is the
        // fallback if that reread finds nothing.
        return dataStore.delegate.data.first()[INSTALL_ID] as String? ?: generated
    }

    /**
     * Reads the name that setProfileName writes under "profile_name_<id>"; it is null until a name
     * is set.
     */
    fun profileFlow(id: Long): Flow<Any?> = dataStore.delegate.data.map { it[PreferenceKey("profile_name_$id")] }

    suspend fun saveFavoriteChannels(profileId: Long, channelIds: Collection<Long>) {
        // An empty collection removes any previously saved list for the profile. Ids 4,
        // 9 and 12 are stored as "4,9,12".
        if (channelIds.isEmpty()) { dataStore.edit { it.remove(PreferenceKey("favorite_channels_$profileId")) }; return }
        dataStore.edit { it[PreferenceKey("favorite_channels_$profileId")] = channelIds.joinToString(",") }
    }

    suspend fun removeRecentSearch(profileId: Long, playlistId: Long, query: String) {
        dataStore.edit {
            // The check runs inside the edit, so the read and the removal happen in one edit. The
            // match is exact and untrimmed, while saveRecentSearch stores the trimmed query, so
            // callers pass the stored form.
            val key = recentSearchesKey(profileId, playlistId)
            if (it[key] == query) it.remove(key)
        }
    }

    suspend fun setPlaylistCount(v: Long?)                { dataStore.edit { it[PreferenceKey("playlist_count")] = v } }
    suspend fun setChannelCount(v: Long?)                  { dataStore.edit { it[PreferenceKey("channel_count")] = v } }
    /**
     * Hash and salt are removed in one edit, after which pinHash and pinSalt both emit null.
     */
    suspend fun clearPinHash()                                                 { dataStore.edit { it.remove(PIN_HASH); it.remove(PIN_SALT) } }

    suspend fun setPreferredLanguage(code: String) {
        // A code other than "system" that SupportedLocales.findLanguage does not know is stored as
        // "system"; "system" itself skips the lookup.
        val resolved = if (code != "system" && SupportedLocales.findLanguage(code) == null) "system" else code
        dataStore.edit { it[APP_LANGUAGE] = resolved }
    }

    /**
     * Only the playlist's id is stored, as the active playlist; the active profile is left as it
     * was.
     */
    suspend fun savePlaylist(playlist: Playlist) { dataStore.edit { it[ACTIVE_PLAYLIST_ID] = playlist.id } }

    suspend fun setAudioDecoder(v: Int)                     { dataStore.edit { it[AUDIO_DECODER] = v } }
    /**
     * Writes the same key as setAudioDelayMs, so either setter updates audioDelayMs.
     */
    suspend fun setAudioDelay(ms: Int)                      { dataStore.edit { it[AUDIO_DELAY_MS] = ms } }
    suspend fun setPinSalt(v: String)                       { dataStore.edit { it[PIN_SALT] = v } }
    suspend fun setHideAccountInfo(v: Boolean)              { dataStore.edit { it[HIDE_ACCOUNT_INFO] = v } }
    suspend fun setExternalPlayer(v: Boolean)               { dataStore.edit { it[EXTERNAL_PLAYER] = v } }
    suspend fun setAdbReminderShown(v: Boolean)             { dataStore.edit { it[ADB_REMINDER_SHOWN] = v } }
    suspend fun setMiniPlayerState(profileId: Long, state: ListState)        { dataStore.edit { it[PreferenceKey("mini_player_state_$profileId")] = state } }
    suspend fun setFrameRateMatch(v: Boolean)               { dataStore.edit { it[FRAME_RATE_MATCH] = v } }
    /**
     * Writes START_ON_LAST_CHANNEL, the key that the startOnLastChannel flow reads.
     */
    suspend fun setRememberLastChannel(v: Boolean)          { dataStore.edit { it[START_ON_LAST_CHANNEL] = v } }
    suspend fun setVodRecycleWindowMs(profileId: Long, v: Int)                   { dataStore.edit { it[PreferenceKey("vod_recycle_slow_window_ms_$profileId")] = v } }
    suspend fun setProfileName(id: Long, name: String)       { dataStore.edit { it[PreferenceKey("profile_name_$id")] = name } }

    /**
     * Stores a new PIN as its hash and the Base64 salt it was hashed with, in one edit, so a
     * reader never sees the new hash with the old salt.
     */
    suspend fun savePin(hash: String, salt: String) { dataStore.edit { it[PIN_HASH] = hash; it[PIN_SALT] = salt } }

    /** The PIN hash and salt under the names SyncRepository.verifyPassword reads. */
    val passwordHash: Flow<Any?> get() = pinHash
    val passwordSalt: Flow<Any?> get() = pinSalt

    /** The theme id (Themes); unset reads as "default". */
    suspend fun setTheme(theme: String) { dataStore.edit { it[THEME_ID] = theme } }
    /** The guide's time offset in hours for a playlist, read back as "epg_offset_<id>". */
    suspend fun setTimeShift(playlistId: Long, hours: Int) { dataStore.edit { it[PreferenceKey("epg_offset_$playlistId")] = hours } }
}
