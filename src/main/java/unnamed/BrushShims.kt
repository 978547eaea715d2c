/*
 * Java-callable bridges for a gradient built from packed colour longs and for a brush background.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Brush.verticalGradient and Modifier.background(brush, shape) over packed colours (Java can't call the mangled names). */
object BrushShims {
    /**
     * Each long is read back as a Color's ULong, the inverse of the packing in BribevikTheme.
     */
    @JvmStatic fun verticalGradient(colors: List<Long>): Brush = Brush.verticalGradient(colors.map { Color(it.toULong()) })

    /**
     * A null shape means RectangleShape.
     */
    @JvmStatic fun background(modifier: Modifier, brush: Brush, shape: Shape?): Modifier = modifier.background(brush, shape ?: RectangleShape)
}
