/*
 * Counts pins on an item. The first pin adds the item to the owner's pinned collection and pins
 * the parent read from parentState. The release that brings the count back to zero removes the
 * item and releases that parent. The parent is captured at the first pin, so later changes to
 * parentState do not change which parent gets released.
 */
package unnamed;

public final class PinnedItem {
    public final Object key;
    public final LayoutScope owner;
    public int slot = -1;
    public int pinCount;
    public final StateHolder3 parentState;
    public PinnedItem parent;
    public boolean disposed;

    public PinnedItem(Object key, LayoutScope owner) {
        this.key = key;
        this.owner = owner;
        this.parentState = StateFactory.mutableStateOf(null);
    }

    public final PinnedItem pin() {
        // Only warns; the pin still goes ahead.
        if (this.disposed) {
            DebugLog.warn("Pin should not be called on an already disposed item ");
        }
        if (this.pinCount == 0) {
            this.owner.pinned.add(this);
            // the parent stays pinned for as long as this item is
            PinnedItem parentItem = (PinnedItem) this.parentState.getValue();
            if (parentItem != null) {
                parentItem.pin();
            } else {
                parentItem = null;
            }
            this.parent = parentItem;
        }
        this.pinCount++;
        return this;
    }

    public final void release() {
        if (this.disposed) {
            return;
        }
        // A release with no pin outstanding only warns: the count still drops below zero, and
        // dispose is not reached.
        boolean isPinned = this.pinCount > 0;
        if (!isPinned) {
            DebugLog.warn("Release should only be called once");
        }
        this.pinCount--;
        if (this.pinCount == 0) {
            dispose();
        }
    }

    public final void dispose() {
        this.owner.pinned.remove(this);
        PinnedItem parentItem = this.parent;
        if (parentItem != null) {
            parentItem.release();
        }
        this.parent = null;
    }
}
