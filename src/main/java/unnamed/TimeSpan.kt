/*
 * Stores a Compose Offset as one long, x in the high 32 bits and y in the low 32 bits, via
 * packFloats. of throws ClassCastException for anything that is not an Offset.
 */
package unnamed

import androidx.compose.ui.geometry.Offset as GeometryOffset
import androidx.compose.ui.util.packFloats

/** Compose's Offset as its saver restores it (the shadow offset of kind 21), packed x and y. */
class TimeSpan(@JvmField val duration: Long) {
    companion object {
        /** Holds a restored Compose Offset, packed the way Offset packs x and y. */
        @JvmStatic
        fun of(offset: Any): TimeSpan = (offset as GeometryOffset).let { TimeSpan(packFloats(it.x, it.y)) }
    }
}
