package unnamed

/**
 * The player's picture aspect modes, in the order the player menu labels them by ordinal
 * (fit, fill, zoom, 16:9, 4:3); SettingsRepository stores a mode by its name.
 */
enum class AspectMode {
    FIT,
    FILL,
    ZOOM,
    RATIO_16_9,
    RATIO_4_3,
}
