package unnamed

/** BribevikColors: the theme's colours as packed Compose Color values (Color.value); the settings screen reads them as BribevikColorScheme. */
class ColorPalette(
    background: Long,
    surface: Long,
    surfaceVariant: Long,
    onSurface: Long,
    onSurfaceVariant: Long,
    accent: Long,
    live: Long,
    warning: Long,
) : BribevikColorScheme(background, surface, surfaceVariant, onSurface, onSurfaceVariant, accent, live, warning)

/** The palette's fields under the settings screen's type name. */
open class BribevikColorScheme(
    @JvmField val background: Long,
    @JvmField val surface: Long,
    @JvmField val surfaceVariant: Long,
    @JvmField val onSurface: Long,
    @JvmField val onSurfaceVariant: Long,
    @JvmField val accent: Long,
    @JvmField val live: Long,
    @JvmField val warning: Long,
)
