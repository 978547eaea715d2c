/*
 * Keeps a list of entries where new ones go in at the front and are taken from the back, so the
 * oldest leaves first; the public size field is refreshed after every add or remove.
 */
package unnamed;

import java.util.ArrayList;

/**
 * kotlin.collections.ArrayDeque as SerialTaskQueue keeps its pending entries (newest first), with
 * the element count read as the field {@code size} the way R8 left it.
 */
public final class ChangeBuffer extends EntryList {
    private final ArrayList<Object> items = new ArrayList<>();
    /**
     * Matches items.size() only after addFirst and removeLast; set never changes the count.
     */
    public int size;

    public void addFirst(Object element) {
        items.add(0, element);
        size = items.size();
    }

    public Object removeLast() {
        Object last = items.remove(items.size() - 1);
        size = items.size();
        return last;
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public Object set(int index, Object element) {
        return items.set(index, element);
    }

    @Override
    public int size() {
        return items.size();
    }
}
