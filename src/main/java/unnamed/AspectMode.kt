/*
 * Enumerates five picture aspect modes, and fromIndex turns a number into one of them.
 */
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
    RATIO_4_3;

    companion object {
        /** The frame-rate option's index (0..2) read as a mode; out of range gives FIT. */
        @JvmStatic
        fun fromIndex(index: Int): AspectMode = entries.getOrElse(index) { FIT }
    }
}
