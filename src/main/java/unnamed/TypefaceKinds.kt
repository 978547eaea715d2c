/*
 * Plain carriers for a font weight and a generic family, plus the interface a platform typeface
 * loader implements; each carrier keeps Compose's value reachable as real.
 */
package unnamed

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily

/** Compose's FontWeight as TaggedDispatcher reads it (`weight`, NORMAL, BOLD); [real] is Compose's. */
data class FontWeightSpec(@JvmField val weight: Int) {
    /**
     * Builds a new Compose FontWeight from weight on every read rather than storing one.
     */
    val real: FontWeight get() = FontWeight(weight)

    companion object {
        // Data-class equality goes by weight alone, so FontWeightSpec(700) equals BOLD, which
        // takes Compose's Bold weight of 700.
        @JvmField val NORMAL = FontWeightSpec(FontWeight.Normal.weight)
        @JvmField val BOLD = FontWeightSpec(FontWeight.Bold.weight)
    }
}

/** Compose's GenericFontFamily (sans-serif, serif, monospace, cursive). */
class GenericFamily(@JvmField val real: GenericFontFamily) {
    val name: String get() = real.name
}

/**
 * Compose's platform typeface loader (PlatformTypefaces, internal to compose-ui): the default
 * typeface and a generic family's typeface for a weight and style (0 normal, 1 italic).
 */
interface TypefaceLoader {
    fun createDefaultTypeface(fontWeight: FontWeightSpec, fontStyle: Int): Typeface
    fun createFontTypeface(family: GenericFamily, fontWeight: FontWeightSpec, fontStyle: Int): Typeface
}
