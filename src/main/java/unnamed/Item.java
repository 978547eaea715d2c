/*
 * Holds the saved form as an opaque Object in a final field, without interpreting or converting
 * it.
 */
package unnamed;

/**
 * One annotation range of an AnnotatedString (AnnotatedString.Range) as the range-list saver
 * restores it (kind 26). Compose's per-range saver is private to the library, so the saved form
 * is kept as it was saved.
 */
public final class Item {
    public final Object saved;

    public Item(Object saved) {
        this.saved = saved;
    }
}
