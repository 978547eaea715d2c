/*
 * Iterator over a TrackedMap's entry sequence that keeps a one-entry lookahead: currentEntry is
 * the next entry to hand out and previousEntry is the one most recently passed. Mode 0 yields
 * IteratorEntry wrappers, mode 1 yields keys and other modes yield values. remove deletes
 * previousEntry's key through the map and resyncs the modification count, so only changes made
 * outside this iterator fail the check.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator2 implements Iterator, MapExtension {
    public Map.Entry currentEntry;
    public final Iterator entries;
    public final byte mode;
    public int expectedModCount;
    public Map.Entry previousEntry;
    public final TrackedMap map;


    public MapEntryIterator2(TrackedMap map, Iterator entrySequence, byte mode) {
        this.mode = mode;
        this.map = map;
        this.entries = entrySequence;
        // Snapshot of the map's modification count, compared in remove to detect changes made
        // elsewhere.
        this.expectedModCount = map.readState().modification;
        // Primes the lookahead so that hasNext is already correct before the first next.
        advance();
    }

    public final void advance() {
        previousEntry = this.currentEntry;
        currentEntry = this.entries.hasNext() ? ((Map.Entry) this.entries.next()) : null;
    }

    @Override
    public boolean hasNext() {
        return currentEntry != null;
    }

    @Override
    public Object next() {
        switch (mode) {
            case 0:
                advance();
                Map.Entry previous = this.previousEntry;
                // advance has already run, so previousEntry is the entry that was current when
                // next was called; it is null only when the sequence was already exhausted.
                if (previous != null) {
                    return new IteratorEntry(this);
                }
                StateChecks.illegalState();
                return null;
            case 1:
                Map.Entry keyEntry = this.currentEntry;
                if (keyEntry != null) {
                    advance();
                    return keyEntry.getKey();
                }
                StateChecks.illegalState();
                return null;
            default:
                Map.Entry valueEntry = this.currentEntry;
                if (valueEntry != null) {
                    advance();
                    return valueEntry.getValue();
                }
                StateChecks.illegalState();
                return null;
        }
    }

    @Override
    public void remove() {
        if (this.map.readState().modification == expectedModCount) {
            Map.Entry lastEntry = this.previousEntry;
            if (lastEntry != null) {
                this.map.remove(lastEntry.getKey());
                // Clearing it means a second remove without an intervening next reaches
                // illegalState.
                previousEntry = null;
                // Re-read after the removal so this iterator's own change does not count as a
                // concurrent one on the next remove.
                expectedModCount = this.map.readState().modification;
                return;
            }
            StateChecks.illegalState();
            return;
        }
        ModificationChecks.concurrentModification();
    }
}
