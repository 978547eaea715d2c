package unnamed

/** BribevikColors: the theme's colours as packed Compose Color values (Color.value). */
class ColorPalette(
    @JvmField val background: Long,
    @JvmField val surface: Long,
    @JvmField val surfaceVariant: Long,
    @JvmField val onSurface: Long,
    @JvmField val onSurfaceVariant: Long,
    @JvmField val accent: Long,
    @JvmField val live: Long,
    @JvmField val warning: Long,
)
