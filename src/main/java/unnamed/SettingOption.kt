/*
 * Lists the option kinds the picker offers. Ordinals run from PLAYLIST_METHOD at 0 to TIME_SHIFT
 * at 13, e.g. THEME is 8 and AUDIO_DELAY is 12, and a constant inserted before THEME would move it
 * to 9.
 */
package unnamed

/**
 * The 14 settings chosen from a list in the option picker (SettingsViewModel.loadOptions and
 * applyOption go by ordinal, so the order is fixed). PLAYLIST_METHOD, EPG_SOURCE and TIME_SHIFT
 * are kept per playlist.
 */
enum class OptionKind {
    PLAYLIST_METHOD,
    REFRESH_MINUTES,
    PLAYBACK_MODE,
    QUALITY_LEVEL,
    AUTO_PLAY,
    REMEMBER_POSITION,
    ASPECT_MODE,
    DECODER_MODE,
    THEME,
    LAYOUT_MODE,
    EPG_REFRESH_HOURS,
    EPG_SOURCE,
    AUDIO_DELAY,
    TIME_SHIFT,
}

/** SettingsViewModel names the option picker's kind SettingOption. */
typealias SettingOption = OptionKind
