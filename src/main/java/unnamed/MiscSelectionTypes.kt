/*
 * Adapts a Compose TextLayoutResult for text selection. LayoutInfo and OffsetMath turn raw offsets
 * into lines, word edges and OffsetHolder positions. ValueScope reports whether the selection's
 * ends are crossed, and SnappedSelection uses the same test to snap the dragged handle to a word
 * edge. Ranges and points travel packed in a Long with the first value in the high 32 bits.
 * TextLayoutRecord and TextLayoutLines expose the same layout as SearchIndexRecord and
 * DescriptorArray, and wordStart and wordEnd find word edges by scanning letters and digits.
 */
package unnamed

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.ResolvedTextDirection

/*
 * MiscHelpers' text-selection names (compose foundation keeps these internal): a selectable's
 * raw offsets over its text layout, the handle being dragged, and the packed word ranges.
 */

/** Whether the start offset lies after the end offset. */
enum class CrossStatus { CROSSED, NOT_CROSSED, COLLAPSED }

/** The word-boundary rule of a selection adjustment; kind 12 reads word edges from the raw text. */
class BoundaryStrategy(val kind: Int) {
    companion object {
        /**
         * The kind 0 strategy.
         */
        @JvmField val FALLBACK = BoundaryStrategy(0)
    }
}

/** Both ends of an adjusted selection. */
class SelectionRange(val start: OffsetHolder, val end: OffsetHolder, val handlesCrossed: Boolean)

/** A text layout as the selection reads it: lines, word edges, bidi direction and the input text. */
class LayoutInfo(val result: TextLayoutResult) {
    /**
     * lines returns this object, so lines.lineForOffset is LayoutInfo's own method.
     */
    val lines: LayoutInfo get() = this
    /** The layout as Header's text-field helpers read it: a [SearchIndexRecord] over its lines. */
    @JvmField val layout: SearchIndexRecord = TextLayoutRecord(result)
    val input: TextLayoutInput get() = result.layoutInput
    fun lineForOffset(offset: Int): Int = result.getLineForOffset(offset)
    /**
     * A word range of TextRange(4, 9) comes back as packRange(4, 9), that is 0x0000000400000009.
     */
    fun wordBoundary(offset: Int): Long = result.getWordBoundary(offset).let { packRange(it.start, it.end) }
    fun directionAt(offset: Int): ResolvedTextDirection = result.getBidiRunDirection(offset)
}

val AnnotatedString.raw: String get() = text

/** One selectable's raw offsets in its layout, and the offset the handle had before. */
class OffsetMath(
    val selectableId: Long,
    val layout: Any,
    val startOffset: Int,
    val endOffset: Int,
    val previousOffset: Int
) {
    /**
     * Reads the bidi direction at the offset and pairs it with the offset and this selectable's
     * id.
     */
    fun positionAt(offset: Int): OffsetHolder = OffsetHolder((layout as LayoutInfo).directionAt(offset), offset, selectableId)

    companion object {
        /** Offset.copy on a packed point (x bits high, y bits low): index 0 replaces x, 1 y (Header's text fields). */
        @JvmStatic
        fun position(point: Long, value: Float, index: Int): Long {
            // The mask is needed because toLong sign-extends: a negative value such as -1f has its
            // sign bit set and would otherwise fill the high 32 bits with ones, corrupting x.
            val bits = value.toRawBits().toLong() and 0xffffffffL
            // The point (1f, 2f) is 0x3F80000040000000; position(point, 3f, 1) keeps the high half
            // and gives 0x3F80000040400000. Any index other than 0 replaces y.
            return if (index == 0) (bits shl 32) or (point and 0xffffffffL) else (point and -0x100000000L) or bits
        }
    }
}

/** The dragged handle over its selectable. */
class ValueScope(val isStartHandle: Boolean, val selectable: Any) {
    /**
     * The selectable must be an OffsetMath; start 8 and end 3 give CROSSED, and equal offsets give
     * COLLAPSED.
     */
    fun crossStatus(): CrossStatus {
        val info = selectable as OffsetMath
        return when {
            info.startOffset < info.endOffset -> CrossStatus.NOT_CROSSED
            info.startOffset > info.endOffset -> CrossStatus.CROSSED
            else -> CrossStatus.COLLAPSED
        }
    }
}

/** Start in the high 32 bits, end in the low 32 bits. */
fun packRange(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)

/**
 * The offset is clamped first, so negative or past-end offsets are tolerated. In "ab cd" offset 4
 * steps back over 'c' to 3 and stops at the space. Underscores and punctuation end a word.
 */
fun wordStart(text: String, offset: Int): Int {
    var i = offset.coerceIn(0, text.length)
    while (i > 0 && text[i - 1].isLetterOrDigit()) i--
    return i
}

/**
 * In "ab cd" offset 4 runs over 'd' to 5; an offset that sits on a space comes back unchanged.
 */
fun wordEnd(text: String, offset: Int): Int {
    var i = offset.coerceIn(0, text.length)
    while (i < text.length && text[i].isLetterOrDigit()) i++
    return i
}

/** The layout line of a raw offset (computed lazily by adjustSelection). */
class LineIndexProvider(private val info: OffsetMath, private val offset: Int, private val kind: Byte) : () -> Any? {
    /**
     * Returns the line index boxed as Any?.
     */
    override fun invoke(): Any? = (info.layout as LayoutInfo).lines.lineForOffset(offset)
}

/** The handle's offset snapped to the word edge on its side of the selection. */
class SnappedSelection(
    private val info: OffsetMath,
    private val offset: Int,
    private val otherOffset: Int,
    private val handle: ValueScope,
    private val line: Lazy<Any?>
) : () -> Any? {
    override fun invoke(): Any? {
        val boundary = (info.layout as LayoutInfo).wordBoundary(offset)
        // On a tie the start handle counts as not crossed (strict >), while the end handle counts
        // as crossed (>=).
        val crossed = if (handle.isStartHandle) offset > otherOffset else offset >= otherOffset
        // A crossed handle takes the word's end (low bits), otherwise its start: a start handle at
        // 7 with the other end at 3, inside the word 5..10, snaps to 10.
        val edge = if (crossed) (boundary and 0xffffffffL).toInt() else (boundary shr 32).toInt()
        return info.positionAt(edge)
    }
}

/** A TextLayoutResult as [SearchIndexRecord]: line starts and word edges (the attribute is a word's start). */
class TextLayoutRecord(private val result: TextLayoutResult) : SearchIndexRecord() {
    /**
     * lines is set before any call reaches the record.
     */
    init { lines = TextLayoutLines(result) }
    override fun getLineStart(line: Int): Int = result.getLineStart(line)
    /**
     * Clamping keeps getWordBoundary inside the text; the result is the start of the word around
     * the offset.
     */
    override fun attributeAt(offset: Int): Int = result.getWordBoundary(offset.coerceIn(0, result.layoutInput.text.length)).start
    /**
     * Looking one character back finds the word that ends at the offset; offset 0 clamps to 0.
     */
    override fun attributeAtEnd(offset: Int): Int = attributeAt(offset - 1)
}

/** A TextLayoutResult's lines as [DescriptorArray]. */
class TextLayoutLines(private val result: TextLayoutResult) : DescriptorArray() {
    /**
     * The layout's pixel width, converted from Int to Float.
     */
    init { width = result.size.width.toFloat() }
    override fun findLine(y: Float): Int = result.getLineForVerticalPosition(y)
    override fun getLineTop(line: Int): Float = result.getLineTop(line)
    override fun getLineBottom(line: Int): Float = result.getLineBottom(line)
    override fun getLineForOffset(offset: Int): Int = result.getLineForOffset(offset)
    override fun getLineEnd(line: Int, visibleEnd: Boolean): Int = result.getLineEnd(line, visibleEnd)
    /**
     * Unpacks x from the high bits and y from the low bits, the layout OffsetMath.position writes;
     * toInt keeps the low 32 bits.
     */
    override fun getOffsetForPosition(position: Long): Int =
        result.getOffsetForPosition(androidx.compose.ui.geometry.Offset(Float.fromBits((position shr 32).toInt()), Float.fromBits(position.toInt())))
    /** The range (start high, end low) of the line holding the offset. */
    override fun getLineRange(offset: Int, granularity: Int, strategy: PaintStrategy): Long {
        val line = result.getLineForOffset(offset)
        // If the offset lies on a line running from 10 to 25, the result is packRange(10, 25).
        return packRange(result.getLineStart(line), result.getLineEnd(line))
    }
}

