/*
 * An immutable pair of character counts, stored exactly as given with no check on sign.
 */
package unnamed;

/** A text edit deleting {@code before} characters before the cursor and {@code after} after it (DeleteSurroundingTextCommand). */
public final class DeleteRange {
    public final int before;
    public final int after;

    public DeleteRange(int before, int after) {
        this.before = before;
        this.after = after;
    }
}
