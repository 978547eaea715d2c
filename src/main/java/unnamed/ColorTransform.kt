/*
 * Converts packed Compose colours into the destination space of a source, destination and
 * render-intent triple.
 */
package unnamed

import androidx.compose.ui.graphics.Color as RealColor

/**
 * Compose's colour-space Connector (source, destination, render intent) under this name; a(color)
 * converts a packed colour into the destination space with Compose's Color.convert.
 */
open class ColorTransform(@JvmField val source: tu0, @JvmField val destination: tu0, @JvmField val intent: Int) {
    /**
     * Reads the long as unsigned bits to rebuild the Color, which carries its own space, converts
     * it to destination's real space and returns the packed bits as a long again.
     */
    open fun a(color: Long): Long = RealColor(color.toULong()).convert(destination.real).value.toLong()
}
