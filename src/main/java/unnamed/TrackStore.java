/*
 * Holds one empty TrackSlot per kind returned by TrackKinds.all, plus three item lists. The
 * getters hand out the list objects themselves rather than copies, so callers change the store's
 * state directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TrackStore implements TrackLists {
    public final ArrayList<TrackSlot> slots;
    public final ArrayList pendingItems;
    public final ArrayList activeItems;
    public final ArrayList finishedItems;

    public TrackStore() {
        Iterable<TrackKind> kinds = TrackKinds.all();
        // Capacity hint from sizeOrDefault, with 10 as its fallback argument for the kinds
        // iterable.
        ArrayList<TrackSlot> slotList = new ArrayList<>(BaseNode.sizeOrDefault(kinds, 10));
        Iterator<TrackKind> iterator = kinds.iterator();

        while(iterator.hasNext()) {
            TrackKind kindEntry = iterator.next();
            // Each kind must be a TrackKindEntry or the cast throws ClassCastException; a null
            // kind passes the cast and fails at getClass. The slot itself takes nothing from the
            // kind.
            TrackKindEntry track = (TrackKindEntry)kindEntry;
            track.getClass();
            TrackSlot slot = new TrackSlot();
            slotList.add(slot);
        }

        this.slots = slotList;
        this.pendingItems = new ArrayList<>();
        this.activeItems = new ArrayList<>();
        // Created with zero capacity, unlike the other two lists, which start at the ArrayList
        // default.
        this.finishedItems = new ArrayList<>(0);
    }

    @Override
    public ArrayList getActiveItems() {
        return this.activeItems;
    }

    @Override
    public List getPendingItems() {
        return this.pendingItems;
    }

    @Override
    public ArrayList getFinishedItems() {
        return this.finishedItems;
    }

    public ArrayList<TrackSlot> getSlots() {
        return this.slots;
    }
}
