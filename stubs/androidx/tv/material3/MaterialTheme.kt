// Stand-in for androidx.tv:tv-material (not served by any registry): only the members the app
// calls, built on Compose material3.
package androidx.tv.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable

/** tv-material's theme: provides the typography (and the text style it implies). */
object MaterialTheme {
    val typography: Typography
        @Composable @ReadOnlyComposable get() = LocalTypography.current
}

/**
 * Only typography is taken here, where tv-material's MaterialTheme also takes and provides a
 * colour scheme and shapes.
 */
@Composable
fun MaterialTheme(typography: Typography = MaterialTheme.typography, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalTypography provides typography, LocalTextStyle provides typography.bodyLarge, content = content)
}
