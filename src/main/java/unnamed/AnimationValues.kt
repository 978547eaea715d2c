/*
 * Wraps Compose colour and animation values so Java can pass them around as plain objects: a
 * packed colour as a Long, a four-component animation vector, and the converter lambdas.
 * VectorToColor turns an animation vector back into a colour by reading it as Oklab and converting
 * the result to the target space. AnimationSpecs.spring applies Kotlin's default-argument mask by
 * hand. For example, mask 5 ignores both the given ratio and threshold and yields spring(1, 1500,
 * null).
 */
package unnamed

import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.spring
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces as RealColorSpaces

/** Compose's Color, boxed: [value] is the packed Color.value; the statics read a packed colour. */
class ColorValue(@JvmField val value: Long) {
    companion object {
        /**
         * The Long is reinterpreted bit for bit as a ULong, so a negative Long is still a valid
         * packed colour.
         */
        @JvmStatic fun convert(color: Long, space: tu0): Long = Color(color.toULong()).convert(space.real).value.toLong()
        @JvmStatic fun red(color: Long): Float = Color(color.toULong()).red
        @JvmStatic fun green(color: Long): Float = Color(color.toULong()).green
        @JvmStatic fun blue(color: Long): Float = Color(color.toULong()).blue
        @JvmStatic fun alpha(color: Long): Float = Color(color.toULong()).alpha
    }
}

/** Compose's AnimationVector4D under this name. */
class Vector4(v1: Float, v2: Float, v3: Float, v4: Float) {
    @JvmField val real = AnimationVector4D(v1, v2, v3, v4)
}

/** A colour space argument (Compose's ColorSpace). */
class ColorSpaceRef(real: ColorSpace) : tu0(real)

/**
 * The way back of the colour converter: a vector (alpha, red, green, blue in Oklab) to a colour of
 * [space], each channel clamped to its range.
 */
class VectorToColor(@JvmField val space: ColorSpaceRef, @JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(vector: Any?): Any? {
        // Throws ClassCastException unless it is given a Vector4.
        val v = (vector as Vector4).real
        // v1 is alpha and v2 to v4 are L, a and b. Example: (1.2, 0.5, 0.7, -0.1) clamps to alpha
        // 1, L 0.5, a 0.5, b -0.1.
        val oklab = Color(
            v.v2.coerceIn(0f, 1f), v.v3.coerceIn(-0.5f, 0.5f), v.v4.coerceIn(-0.5f, 0.5f),
            v.v1.coerceIn(0f, 1f), RealColorSpaces.Oklab,
        )
        // The converted colour is returned boxed as its packed value.
        return ColorValue(oklab.convert(space.real).value.toLong())
    }
}

/** Compose's TwoWayConverter: a value to its vector and back. */
class TwoWayMapping(@JvmField val convertToVector: (Any?) -> Any?, @JvmField val convertFromVector: (Any?) -> Any?)

/** The key an animation spec is picked for (a transition's segment). */
interface AnimationKey

/** Compose's IntOffset, boxed: [packed] is IntOffset's packed value. */
class IntOffsetValue(@JvmField val packed: Long)

/** A two-dimensional offset vector by its packed value. */
class OffsetVector(@JvmField val packed: Long)

/** Compose's animation spec factories. */
object AnimationSpecs {
    /** spring(dampingRatio, visibilityThreshold) with the shrunk mask: bit 1 and bit 4 take the defaults (stiffness is always the default). */
    @JvmStatic
    fun spring(dampingRatio: Float, visibilityThreshold: Any?, mask: Int): Any =
        spring(if (mask and 1 != 0) 1f else dampingRatio, 1500f, if (mask and 4 != 0) null else visibilityThreshold)
}
