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

/** The palette's fields (held by BribevikColors) under the settings screen's type name. */
open class BribevikColorScheme(
    background: Long,
    surface: Long,
    surfaceVariant: Long,
    onSurface: Long,
    onSurfaceVariant: Long,
    accent: Long,
    live: Long,
    warning: Long,
) : BribevikColors(background, surface, surfaceVariant, onSurface, onSurfaceVariant, accent, live, warning)
