/*
 * Adapts Compose drawing to Java callers that keep sizes and colours as packed longs. CacheScope
 * wraps a CacheDrawScope: ShapeOutlines.create turns its size into a rounded-rectangle Outline,
 * and onDraw registers an OutlineDrawer that fills that outline with a ColorAction's colour behind
 * the content. PaintScope wraps a plain DrawScope for px conversion and border rectangles. Packed
 * sizes hold the width's float bits in the high 32 bits and the height's in the low 32, as
 * Compose's Size does.
 */
package unnamed

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.unit.dp

/** Modifier.drawWithCache's CacheDrawScope under this decompiled name. */
class CacheScope(@JvmField val real: CacheDrawScope) {
    @JvmField val cacheParams = DrawCacheParams(real)

    /** The cached draw, behind the content. */
    fun onDraw(draw: OutlineDrawer): DrawResult = real.onDrawBehind(draw)
}

/** The cache scope's parameters: the drawn size, packed as Size keeps it. */
class DrawCacheParams(private val scope: CacheDrawScope) {
    fun packedSize(): Long = scope.size.packedValue
}

/** A fixed colour (a packed Compose Color) given as a ColorProducer. */
class ColorAction(private val color: Long, @Suppress("UNUSED_PARAMETER") kind: Int) : ColorProducer {
    /**
     * The long is reinterpreted bit for bit as the ULong that Color wraps, so a packed colour
     * round-trips unchanged.
     */
    override fun invoke(): Color = Color(color.toULong())
}

/** Draws a cached outline filled with the colour. */
class OutlineDrawer(@Suppress("UNUSED_PARAMETER") radius: Float, private val outline: Outline, private val color: ColorAction) :
    (DrawScope) -> Unit {
    /**
     * The outline and the colour are fixed when this is built; only the scope differs between
     * draws.
     */
    override fun invoke(scope: DrawScope) = scope.drawOutline(outline, color())
}

object ShapeOutlines {
    /** The scope's whole size as a rounded rectangle of the given corner radius. */
    @JvmStatic
    fun create(scope: CacheScope, radius: Float): Outline =
        Outline.Rounded(RoundRect(Rect(Offset.Zero, scope.real.size), CornerRadius(radius, radius)))
}

/** A DrawScope under this decompiled name; sizes and colours are packed longs. */
class PaintScope(@JvmField val real: DrawScope) {
    /**
     * Uses the scope's density, so 4 dp at density 2.5 gives 10 px.
     */
    fun toPx(dp: Float): Float = with(real) { dp.dp.toPx() }

    fun getSize(): Long = real.size.packedValue

    /** A rectangle outline in the colour, from the top left corner. */
    fun drawBorder(color: Long, size: Long, stroke: StrokeStyle) =
        real.drawRect(Color(color.toULong()), Offset.Zero, unpack(size), style = stroke.real)

    companion object {
        /** The size less the offset (x from the width, y from the height). */
        @JvmStatic
        fun offsetSize(size: Long, offset: Long): Long {
            val s = unpack(size)
            // For example, size 100×50 with offset (4, 2) gives 96×48, and an offset larger than
            // the size gives a negative dimension.
            return Size(s.width - Float.fromBits((offset ushr 32).toInt()), s.height - Float.fromBits(offset.toInt())).packedValue
        }

        private fun unpack(packed: Long) = Size(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
    }
}
