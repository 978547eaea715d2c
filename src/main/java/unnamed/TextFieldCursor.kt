/*
 * Draws a text field's caret. CursorDrawLambda draws the field's content, reads the blink alpha
 * and the caret rectangle at the selection start from the layout, and paints a vertical line in
 * the brush. The small wrappers adapt Compose's brush, value, focus and layout to what that draw
 * reads.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

/*
 * The pieces of foundation's text-field cursor (Modifier.cursor, TextFieldCursor.kt) under the
 * names of its copy, ScreenContentLambda's default kind: the brush, the field's focus, value and
 * layout, the blink state and the cursor's draw.
 */

/** The cursor's brush; [value] is its SolidColor's packed color (16: Color.Unspecified, no cursor), 0 for any other brush. */
class CursorBrush(@JvmField val real: Brush) {
    @JvmField val value: Long = if (real is SolidColor) real.value.value.toLong() else 0L
}

/** Whether the text field has focus (LegacyTextFieldState.hasFocus). */
fun interface TextFieldFocus {
    fun isFocused(): Boolean
}

/** A TextFieldValue as the cursor reads it: its text and its selection (a TextRange, packed start << 32 | end). */
class TextFieldValue(@JvmField val real: androidx.compose.ui.text.input.TextFieldValue) {
    @JvmField val text = AnnotatedText(real.annotatedString)
    /**
     * Start 3 and end 5 pack to 0x0000000300000005; shifting right by 32 recovers the start.
     */
    @JvmField val selection: Long = (real.selection.start.toLong() shl 32) or (real.selection.end.toLong() and 0xFFFFFFFFL)
}

/** The field's AnnotatedString (a key of the blink effect). */
data class AnnotatedText(val real: AnnotatedString)

/** The field's laid-out text: the cursor's rectangle at a text offset (null before the first layout). */
fun interface TextLayoutHolder {
    fun cursorRect(offset: Int): Rect?
}

/** The cursor's draw: the content, then a 2 dp line at the caret in the brush, faded by the blink's alpha. */
class CursorDrawLambda(
    private val blink: CursorBlinkState,
    private val layout: TextLayoutHolder,
    private val value: TextFieldValue,
    private val focus: TextFieldFocus,
    private val brush: CursorBrush,
    private val kind: Byte,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        val draw = scope as ContentDrawScope
        // Content is drawn first so that the caret lies on top, and the content is drawn even when
        // no caret follows.
        draw.drawContent()
        val alpha = blink.alpha()
        val rect = layout.cursorRect((value.selection shr 32).toInt())
        // Nothing more is drawn while the blink is fully transparent or before a layout exists.
        if (alpha == 0f || rect == null) return Unit
        val width = with(draw) { 2.dp.toPx() }
        // The line is centred half a width to the right of rect.left but clamped to the field:
        // with a 4 px width, left 100 and field width 101, x is min(102, 99) = 99.
        val x = (rect.left + width / 2).coerceAtMost(draw.size.width - width / 2)
        draw.drawLine(brush.real, Offset(x, rect.top), Offset(x, rect.bottom), width, alpha = alpha)
        return Unit
    }
}
