package unnamed

/** The sections the player's A/V menu (PlayerMenuContent) can show, in its order. */
enum class AvMenuSection { AUDIO, AUDIO_SYNC, SUBTITLES, QUALITY, SPEED, JUMP, ASPECT, SLEEP }

/**
 * One choice of the A/V menu: [id] is what the menu's callback gets and what its initial focus
 * matches ("off" and "auto" show fixed labels), [hasHint] adds the quality row's hint.
 */
data class MenuOption(
    @JvmField val id: String,
    @JvmField val label: String,
    @JvmField val selected: Boolean = false,
    @JvmField val hasHint: Boolean = false,
)

/**
 * What the A/V menu shows: the option lists (a section with an empty list is left out), the
 * [sections] the current stream allows, the audio delay in ms, the software-audio switch, whether
 * skip is offered and the aspect mode.
 */
data class AvMenuState(
    @JvmField val audioTracks: List<MenuOption> = emptyList(),
    @JvmField val subtitleTracks: List<MenuOption> = emptyList(),
    @JvmField val qualities: List<MenuOption> = emptyList(),
    @JvmField val speeds: List<MenuOption> = emptyList(),
    @JvmField val sections: Set<AvMenuSection> = emptySet(),
    @JvmField val audioDelayMs: Int = 0,
    @JvmField val softwareAudio: Boolean = false,
    @JvmField val canSkip: Boolean = false,
    @JvmField val aspect: AspectMode = AspectMode.FIT,
)
