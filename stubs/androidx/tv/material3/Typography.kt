// Stand-in for androidx.tv:tv-material (not served by any registry): only the members the app
// calls, built on Compose material3.
package androidx.tv.material3

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

/** tv-material's type scale: the fifteen Material 3 text styles (defaults from Compose material3). */
@Immutable
open class Typography(
    val displayLarge: TextStyle = m3.displayLarge,
    val displayMedium: TextStyle = m3.displayMedium,
    val displaySmall: TextStyle = m3.displaySmall,
    val headlineLarge: TextStyle = m3.headlineLarge,
    val headlineMedium: TextStyle = m3.headlineMedium,
    val headlineSmall: TextStyle = m3.headlineSmall,
    val titleLarge: TextStyle = m3.titleLarge,
    val titleMedium: TextStyle = m3.titleMedium,
    val titleSmall: TextStyle = m3.titleSmall,
    val bodyLarge: TextStyle = m3.bodyLarge,
    val bodyMedium: TextStyle = m3.bodyMedium,
    val bodySmall: TextStyle = m3.bodySmall,
    val labelLarge: TextStyle = m3.labelLarge,
    val labelMedium: TextStyle = m3.labelMedium,
    val labelSmall: TextStyle = m3.labelSmall,
)

private val m3 = androidx.compose.material3.Typography()

/** The typography MaterialTheme provides (internal in tv-material; the app's Java code reads it). */
val LocalTypography = staticCompositionLocalOf { Typography() }
