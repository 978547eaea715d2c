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
        @JvmField val FALLBACK = BoundaryStrategy(0)
    }
}

/** Both ends of an adjusted selection. */
class SelectionRange(val start: OffsetHolder, val end: OffsetHolder, val handlesCrossed: Boolean)

/** A text layout as the selection reads it: lines, word edges, bidi direction and the input text. */
class LayoutInfo(val result: TextLayoutResult) {
    val lines: LayoutInfo get() = this
    val input: TextLayoutInput get() = result.layoutInput
    fun lineForOffset(offset: Int): Int = result.getLineForOffset(offset)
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
    fun positionAt(offset: Int): OffsetHolder = OffsetHolder((layout as LayoutInfo).directionAt(offset), offset, selectableId)
}

/** The dragged handle over its selectable. */
class ValueScope(val isStartHandle: Boolean, val selectable: Any) {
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

fun wordStart(text: String, offset: Int): Int {
    var i = offset.coerceIn(0, text.length)
    while (i > 0 && text[i - 1].isLetterOrDigit()) i--
    return i
}

fun wordEnd(text: String, offset: Int): Int {
    var i = offset.coerceIn(0, text.length)
    while (i < text.length && text[i].isLetterOrDigit()) i++
    return i
}

/** The layout line of a raw offset (computed lazily by adjustSelection). */
class LineIndexProvider(private val info: OffsetMath, private val offset: Int, private val kind: Byte) : () -> Any? {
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
        val crossed = handle.isStartHandle == (offset > otherOffset)
        val edge = if (crossed) (boundary and 0xffffffffL).toInt() else (boundary shr 32).toInt()
        return info.positionAt(edge)
    }
}
