/*
 * Compose modifier element that carries brush, alpha and color into a PaintNode. create copies
 * them into a new node, while update copies them into an existing node, attaches a paint holder if
 * missing and invalidates it. equals and hashCode cover exactly these three values.
 */
package unnamed

import android.graphics.Paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ModifierNodeElement

internal class PaintElement(
    val brush: BrushSpec,
    val alpha: Float,
    val color: Color,
) : ModifierNodeElement<PaintNode>() {

    override fun create(): PaintNode {
        val rq = PaintNode()
        rq.brush = brush
        rq.alpha = alpha
        rq.color = color
        return rq
    }

    override fun update(node: PaintNode) {
        val rq = node
        rq.brush = brush
        rq.alpha = alpha
        rq.color = color
        // Only update creates the holder, so a node built by create has none until its first
        // update.
        if (rq.paintHolder == null) {
            val holder = SharedUtils.createPaint()
            rq.paintHolder = holder
            rq.paint = holder.nativePaint as Paint
        }
        rq.invalidate()
    }

    override fun equals(other: Any?): Boolean = if ((other as? PaintElement)?.brush == brush && (other as? PaintElement)?.alpha == (alpha) && (other as? PaintElement)?.color == (color)) true else false

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + brush.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + color.hashCode()
        return result
    }
}
