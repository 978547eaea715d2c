/*
 * Bridges Java callers to Compose functions they can't call by name. Java passes dp as floats and
 * colors as raw longs, and each function turns them into Dp and Color before one call to the real
 * API. Besides the modifier shims, it defines the app's focus-aware clickable item, a plain
 * clickable, a spaced arrangement that is horizontal when rtlMirror is set and top-aligned
 * vertical otherwise, and a rounded shape.
 */
package unnamed

import androidx.compose.foundation.focusGroup

import androidx.compose.foundation.layout.wrapContentHeight

import androidx.compose.ui.focus.focusProperties

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Kotlin shims for modifier functions whose Dp/Color parameters give them mangled JVM names Java
 * can't call (padding-qDBjuR0, width-3ABfNKs ...): raw floats are dp, raw longs are Color values.
 * Each is one call to the real foundation API. A NaN padding side is an unset side (0 dp).
 */
object ModifierShims {
    /** Modifier.wrapContentHeight() (default alignment, bounded). */
    @JvmStatic fun wrapContentHeight(m: Modifier): Modifier = m.then(Modifier.wrapContentHeight())

    /** Modifier.focusGroup(). */
    @JvmStatic fun focusGroup(m: Modifier): Modifier = m.then(Modifier.focusGroup())

    /** focusProperties { exit }: leaving to the left moves focus to [target]'s requester; other directions as usual. */
    @Suppress("DEPRECATION")
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @JvmStatic fun exitLeftTo(m: Modifier, target: () -> androidx.compose.ui.focus.FocusRequester): Modifier =
        m.then(Modifier.focusProperties {
            // FocusRequester.Default leaves the other directions to the normal focus search;
            // target is called only when focus leaves to the left, so the requester is read at
            // that moment.
            exit = { direction -> if (direction == androidx.compose.ui.focus.FocusDirection.Left) target() else androidx.compose.ui.focus.FocusRequester.Default }
        })

    /**
     * NaN marks a side the caller left unset: side(NaN) is 0 dp, side(12) is 12 dp.
     */
    private fun side(v: Float): Dp = if (v.isNaN()) 0.dp else v.dp

    /**
     * Each side goes through side on its own, so a NaN zeroes only that side.
     */
    @JvmStatic fun padding(m: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        m.padding(start = side(start), top = side(top), end = side(end), bottom = side(bottom))

    /**
     * Unlike padding, width, offset, height, size and the In variants turn the float into dp
     * directly, without the NaN mapping.
     */
    @JvmStatic fun width(m: Modifier, width: Float): Modifier = m.width(width.dp)

    @JvmStatic fun offsetX(m: Modifier, x: Float): Modifier = m.offset(x = x.dp)

    @JvmStatic fun height(m: Modifier, height: Float): Modifier = m.height(height.dp)

    @JvmStatic fun size(m: Modifier, width: Float, height: Float): Modifier = m.size(width.dp, height.dp)

    @JvmStatic fun widthIn(m: Modifier, min: Float, max: Float): Modifier = m.widthIn(min.dp, max.dp)

    @JvmStatic fun heightIn(m: Modifier, min: Float, max: Float): Modifier = m.heightIn(min.dp, max.dp)

    /** sizeIn in dp; NaN is Dp.Unspecified (that bound left open). */
    @JvmStatic fun sizeIn(m: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float): Modifier =
        m.sizeIn(minWidth.dp, minHeight.dp, maxWidth.dp, maxHeight.dp)

    /**
     * toULong keeps the bits, so the long is read as Compose's packed Color value, not as an ARGB
     * int.
     */
    @JvmStatic fun background(m: Modifier, color: Long, shape: Shape): Modifier = m.background(Color(color.toULong()), shape)

    /**
     * Uses the same NaN rule as padding, for callers that need PaddingValues rather than a padded
     * modifier.
     */
    @JvmStatic fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        PaddingValues(side(start), side(top), side(end), side(bottom))
}

/**
 * The app's clickable item modifier (clickableItem): click and long click on a focusable item
 * (OK/Enter clicks, a long OK press long-clicks). Its callers (list rows, licence rows ...) draw no
 * focus state of their own, so the focused item gets the surface-variant highlight here.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun clickableItem(
    modifier: Modifier,
    onClick: Function0<*>,
    onLongClick: Function0<*>?,
    enabled: Boolean,
    interactionSource: MutableInteractionSource?,
): Modifier {
    // Remembered so the same source, and with it the focus state, survives recomposition when the
    // caller passes none.
    val source = interactionSource ?: remember { MutableInteractionSource() }
    // Reading the focus state here recomposes the item whenever focus enters or leaves it.
    val focused by source.collectIsFocusedAsState()
    // surfaceVariant arrives as a packed long and is converted like ModifierShims.background; an
    // unfocused item draws a transparent background.
    val highlight = if (focused) Color(ColorShims.surfaceVariant().toULong()) else Color.Transparent
    // The background comes before combinedClickable, so it paints the whole clickable area with 8
    // dp corners. A null indication removes the ripple, leaving the highlight as the only focus
    // cue, and the callbacks' results are discarded.
    return modifier
        .background(highlight, RoundedCornerShape(8.dp))
        .combinedClickable(
            interactionSource = source,
            indication = null,
            enabled = enabled,
            onLongClick = onLongClick?.let { f -> { f.invoke(); Unit } },
            onClick = { onClick.invoke() },
        )
}

/** Modifier.clickable(enabled, onClick) for Java callers (its Role parameter mangles the JVM name). */
@OptIn(ExperimentalFoundationApi::class)
fun clickableModifier(m: Modifier, enabled: Boolean, onClick: Function0<*>): Modifier =
    m.combinedClickable(enabled = enabled, onClick = { onClick.invoke() })

/** Layout values whose Dp parameters mangle their JVM names. */
object LayoutShims {
    /** Arrangement.spacedBy(space) (rtlMirror) or spacedBy(space, Alignment.Top) (a vertical one). */
    @JvmStatic
    fun spacedBy(space: Float, rtlMirror: Boolean): Any =
        if (rtlMirror) androidx.compose.foundation.layout.Arrangement.spacedBy(space.dp)
        else androidx.compose.foundation.layout.Arrangement.spacedBy(space.dp, androidx.compose.ui.Alignment.Top)
}

/** Shapes whose Dp parameters mangle their JVM names. */
object ShapeShims {
    /**
     * The radius in dp rounds all four corners; rounded(8) matches clickableItem's highlight
     * shape.
     */
    @JvmStatic
    fun rounded(radius: Float): androidx.compose.ui.graphics.Shape =
        androidx.compose.foundation.shape.RoundedCornerShape(radius.dp)
}
