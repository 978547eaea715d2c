/*
 * Defines the app's palette as packed longs and the theme composable around all screens.
 * BribevikTheme checks the UI mode and provides the palette, the TV flag and a default content
 * colour. It then runs tv-material's MaterialTheme with the current typography wrapped as u68.
 * Colours travel as Long and come back through color().
 */
package unnamed

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.tv.material3.LocalContentColor
import androidx.tv.material3.MaterialTheme

/** BribevikPalette: the dark palette of the TV app (the name BribevikColors is the Java colour getters' class). */
@JvmField val BribevikPalette = ColorPalette(
    background = Color(0xFF0B0F14).packed(),
    surface = Color(0xFF161B22).packed(),
    surfaceVariant = Color(0xFF232B35).packed(),
    onSurface = Color(0xFFE6EDF3).packed(),
    onSurfaceVariant = Color(0xFF9DA7B3).packed(),
    accent = Color(0xFF3D8BFD).packed(),
    live = Color(0xFFE5484D).packed(),
    warning = Color(0xFFF5A524).packed(),
)

/** The palette local (the UI code reads its fields as ColorPalette). */
val LocalBribevikColors = staticCompositionLocalOf { BribevikPalette }

/**
 * Color.value is a ULong; toLong keeps the same 64 bits, so color(packed) rebuilds the identical
 * Color.
 */
private fun Color.packed(): Long = value.toLong()

/** A packed colour (ColorPalette field) as a Compose Color. */
fun color(packed: Long): Color = Color(packed.toULong())

/** The app's theme: palette, TV mode (television UI mode: the TV-sized dimensions) and tv-material typography. */
@Composable
fun BribevikTheme(content: @Composable () -> Unit) {
    // Only the type bits are compared, so night-mode bits don't matter: a television in dark mode
    // still gives true.
    val tv = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION
    // Text with no colour of its own gets onSurface from LocalContentColor.
    CompositionLocalProvider(
        LocalBribevikColors provides BribevikPalette,
        AppLocals.IS_TV provides tv,
        LocalContentColor provides color(BribevikPalette.onSurface),
    ) {
        // The typography as u68, so the Java UI's casts of LocalTypography (Typography, u68 ...) hold.
        MaterialTheme(typography = u68.of(MaterialTheme.typography), content = content)
    }
}
