/*
 * Adapts Java callers to tv-material's Text and Icon composables. Each call carries a default mask
 * whose set bits mean "use the default", so every argument is checked against its bit before it is
 * used. Colors arrive as raw packed Color longs and sizes as packed TextUnit longs, which textUnit
 * decodes. provideTextStyle merges a style into the current LocalTextStyle for a block of content.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * tv-material's Text for the Java UI, whose calls carry the R8-shrunk argument list (text,
 * modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
 * maxLines, minLines, onTextLayout, style) and tv Text's default mask: a defaulted argument takes
 * tv Text's default. Colors are raw Color values, sizes raw TextUnit values.
 */
object TextShims {
    /**
     * Kotlin's infix and binds tighter than !=, so this reads as (mask and (1 shl position)) != 0.
     */
    private fun bit(mask: Int, position: Int) = mask and (1 shl position) != 0

    /** A packed TextUnit: high bits the unit type (1 sp, 2 em), low 32 bits the float. */
    private fun textUnit(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        // Bits 32 to 39 are masked as the unit byte, and 0 or any other value falls through to
        // Unspecified. Example: unit byte 1 with Float.toRawBits(12f) in the low half gives 12.sp.
        return when (packed and 0xFF00000000L) {
            0x100000000L -> value.sp
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
    }

    /**
     * Codes other than 2 and 3, including 0 and 1, clip.
     */
    private fun overflow(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }

    @Composable
    @JvmStatic
    fun text(
        text: String,
        modifier: Modifier,
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        letterSpacing: Long,
        textAlign: Int,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        style: TextStyle?,
        mask: Int,
    ) {
        // Example: mask 0x1008 sets bits 3 and 12, so fontSize becomes Unspecified and softWrap is
        // true whatever was passed. A textAlign from 1 to 6 picks TextAlign.values() in order,
        // while 0 or any out-of-range value gives no alignment. A null style falls back to
        // LocalTextStyle.current, just as bit 16 does.
        androidx.tv.material3.Text(
            text = text,
            modifier = modifier,
            color = if (bit(mask, 2)) Color.Unspecified else Color(color.toULong()),
            fontSize = if (bit(mask, 3)) TextUnit.Unspecified else textUnit(fontSize),
            fontWeight = if (bit(mask, 5)) null else fontWeight,
            letterSpacing = if (bit(mask, 7)) TextUnit.Unspecified else textUnit(letterSpacing),
            textAlign = if (bit(mask, 9) || textAlign !in 1..6) null else TextAlign.values()[textAlign - 1],
            lineHeight = if (bit(mask, 10)) TextUnit.Unspecified else textUnit(lineHeight),
            overflow = if (bit(mask, 11)) TextOverflow.Clip else overflow(overflow),
            softWrap = bit(mask, 12) || softWrap,
            maxLines = if (bit(mask, 13)) Int.MAX_VALUE else maxLines,
            minLines = if (bit(mask, 14)) 1 else minLines,
            style = if (bit(mask, 16) || style == null) androidx.tv.material3.LocalTextStyle.current else style,
        )
    }

    /** tv ProvideTextStyle: the given style merged into LocalTextStyle for the content. */
    @Composable
    @JvmStatic
    fun provideTextStyle(style: TextStyle, content: @Composable () -> Unit) {
        // merge lets the given style's specified fields win over the current ones, while unset
        // fields keep the surrounding style.
        val merged = androidx.tv.material3.LocalTextStyle.current.merge(style)
        androidx.compose.runtime.CompositionLocalProvider(androidx.tv.material3.LocalTextStyle provides merged, content = content)
    }

    /** tv Icon(painter, contentDescription, modifier, tint) with its default mask (bit 3: tint). */
    @Composable
    @JvmStatic
    fun icon(painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier, tint: Long, mask: Int) {
        // Bit 3 set means the tint comes from LocalContentColor.current; otherwise tint is read as
        // a raw packed Color.
        androidx.tv.material3.Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = modifier,
            tint = if (bit(mask, 3)) androidx.tv.material3.LocalContentColor.current else Color(tint.toULong()),
        )
    }
}
