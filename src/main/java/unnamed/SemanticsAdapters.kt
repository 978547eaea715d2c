/*
 * Wraps Compose semantics and drawing types in classes whose real field holds the Compose object:
 * a semantics key, a selection handle info and a Stroke. The file-wide suppression lets this code
 * reach Compose members that the compiler would otherwise hide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.SemanticsPropertyKey

/** Compose's SemanticsPropertyKey under this decompiled name. */
class PropertyKey(@JvmField val real: SemanticsPropertyKey<*>) {
    /**
     * Creates a new key from a name. Two keys made with the same name are still distinct objects.
     */
    constructor(name: String) : this(SemanticsPropertyKey<Any?>(name))
}

/** Compose's SelectionHandleInfo (handle, packed position, anchor, visible) under this decompiled name. */
class HandleInfo(handle: HandleType, position: Long, anchor: HandleAnchor, visible: Boolean) {
    /**
     * position becomes an Offset directly from its packed long, with no unpacking into x and y.
     */
    @JvmField val real: Any = SelectionHandleInfo(handle.real, androidx.compose.ui.geometry.Offset(position), anchor.real, visible)
}

/** Compose's Stroke draw style; a set bit of mask leaves that argument (width, miter, cap, join) to Stroke's default. */
class StrokeStyle(width: Float, miter: Float, cap: Int, join: Int, mask: Int) {
    /**
     * Each mask bit replaces one argument: 1 sets width to 0f, 2 the miter, 4 the cap and 8 the
     * join. Example: mask 5 uses width 0 and Stroke.DefaultCap. Unknown cap or join codes fall
     * back to Butt and Miter.
     */
    @JvmField val real = Stroke(
        width = if (mask and 1 != 0) 0f else width,
        miter = if (mask and 2 != 0) Stroke.DefaultMiter else miter,
        cap = if (mask and 4 != 0) Stroke.DefaultCap else when (cap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
        join = if (mask and 8 != 0) Stroke.DefaultJoin else when (join) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter },
    )
}
