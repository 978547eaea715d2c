/*
 * Wraps a list of enum entries as an Iterable whose iterator is the stored list's own, cast
 * unchecked to Iterator<Object>.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

/** An enum's entries (Kotlin's EnumEntries) as the Java code iterates them. */
public final class EnumEntryList implements Iterable<Object> {
    public final List<?> entries;

    public EnumEntryList(List<?> entries) { this.entries = entries; }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<Object> iterator() { return (Iterator<Object>) entries.iterator(); }
}
