/*
 * Pairs a list item's key with its content type; both are stored unchanged and may be null.
 */
package unnamed;

/** One item interval of a lazy list: its key and content type (MultiFunction kinds 0 and 1 read them). */
public final class ListEntry {
    public final Object key;
    public final Object contentType;

    public ListEntry(Object key, Object contentType) {
        this.key = key;
        this.contentType = contentType;
    }
}
