/*
 * Base for an item that holds child items and an enabled flag, where setEnabled pushes the
 * parent's flag down to every child.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class CompositeItem {
    public final ArrayList children = new ArrayList();
    public boolean enabled;
    public final CopyOnWriteArrayList listeners;

    public CompositeItem(boolean z) {
        this.enabled = z;
        // Copy-on-write list, so iterating it sees a snapshot even while listeners are added or
        // removed.
        this.listeners = new CopyOnWriteArrayList();
    }

    public final void setEnabled(boolean z) {
        this.enabled = z;
        // With z false every child is set to false. With z true each child is set to its own
        // current isEnabled(), so re-enabling the parent turns no child on.
        for (ChildItem childItem : (ArrayList<ChildItem>) this.children) {
            childItem.setEnabled(childItem.isEnabled() && z);
        }
    }

    public abstract void refresh();

    public void onCreate() {
    }

    public void onChange(Event2 event2) {
    }

    public void onRemove(Event2 event2) {
    }
}
