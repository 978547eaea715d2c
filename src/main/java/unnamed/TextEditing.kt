/*
 * Computes delete-command target offsets in a text field. TextEditState finds word and line bounds
 * around the cursor held in the low 32 bits of selection, building a fresh word BreakIterator for
 * each call. BoundaryFinder and TextOffsets find grapheme boundaries with character iterators.
 */
package unnamed

import java.text.BreakIterator

/** A text field's state as its delete commands read it (MultiFunction kinds 18-23): the text and the packed selection (cursor in the low 32 bits). */
class TextEditState(@JvmField val buffer: EditBuffer, @JvmField val selection: Long) {
    /**
     * Only the low half is read, so selection 0x0000000300000005 gives cursor 5; in "ab\ncd" with
     * cursor 4, the line start is 3 and the line end is 5.
     */
    private val cursor: Int get() = (selection and 0xffffffffL).toInt()

    /** Start of the word before the cursor, or null at the start. */
    fun previousWordOffset(): Int? = if (cursor <= 0) null else words().preceding(cursor).takeIf { it != BreakIterator.DONE }

    /** End of the word after the cursor, or null at the end. */
    fun nextWordOffset(): Int? = if (cursor >= buffer.text.length) null else words().following(cursor).takeIf { it != BreakIterator.DONE }

    /** Start of the cursor's line, or null when the cursor is there already. */
    fun lineStartOffset(): Int? = (buffer.text.lastIndexOf('\n', cursor - 1) + 1).takeIf { it < cursor }

    /** End of the cursor's line, or null when the cursor is there already. */
    fun lineEndOffset(): Int? = buffer.text.indexOf('\n', cursor).let { if (it < 0) buffer.text.length else it }.takeIf { it > cursor }

    private fun words(): BreakIterator = BreakIterator.getWordInstance().also { it.setText(buffer.text) }
}

/** A text field's text buffer (TextFieldBuffer). */
class EditBuffer(@JvmField val text: String)

/** Finds the grapheme boundary before an offset (java.text.BreakIterator's character instance). */
class BoundaryFinder(private val iterator: BreakIterator) {
    fun precedingBoundary(text: String, offset: Int): Int {
        iterator.setText(text)
        // Asking for the boundary before offset + 1 returns offset itself when it is a boundary,
        // e.g. 1 in "ab"; an offset + 1 outside 0..text.length makes BreakIterator throw
        // IllegalArgumentException.
        return iterator.preceding(offset + 1)
    }
}

/** Grapheme offsets for the text field's delete commands. */
object TextOffsets {
    @JvmStatic
    fun boundaryFinder(): BoundaryFinder? = BoundaryFinder(BreakIterator.getCharacterInstance())

    /** The grapheme boundary after [offset], or -1 at the end of [text]. */
    @JvmStatic
    fun nextCharOffset(offset: Int, text: String): Int {
        // Offsets at or past the end return -1 before following is called, which would throw for
        // offsets beyond the text.
        if (offset >= text.length) return -1
        val it = BreakIterator.getCharacterInstance()
        it.setText(text)
        return it.following(offset)
    }
}
