/*
 * Iterates an EnumEntryList by forwarding hasNext and next to the list's own iterator, which is
 * taken once at construction.
 */
package unnamed;

import java.util.Iterator;

/** An iterator over an enum's entries (kind 0: SettingsCategory.ENTRIES in the settings screen). */
public final class EntriesIterator implements Iterator<Object> {
    private final Iterator<Object> delegate;

    /**
     * Because the iterator is taken here, each EntriesIterator is single-pass.
     */
    public EntriesIterator(EnumEntryList entries, byte kind) { this.delegate = entries.iterator(); }

    @Override public boolean hasNext() { return delegate.hasNext(); }
    @Override public Object next() { return delegate.next(); }
}
