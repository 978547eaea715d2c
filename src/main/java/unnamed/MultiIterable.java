/*
 * Iterable over a source whose type depends on kind: 0 an Object array, 1 a CopyOnWriteArrayList,
 * 2 a jy1, and any other a CharSequence. The no-argument constructor makes kind 1 over a new empty
 * list; its iterator walks a snapshot, so the list may change during iteration.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MultiIterable implements Iterable, MapExtension {
    public final byte kind;
    public final Object source;

    public MultiIterable(Object obj, byte b) {
        this.kind = b;
        this.source = obj;
    }

    public MultiIterable() {
        this.kind = (byte) 1;
        this.source = new CopyOnWriteArrayList();
    }

    @Override
    public final Iterator iterator() {
        byte b = this.kind;
        Object obj = this.source;
        switch (b) {
            case 0:
                return CancellationCheck.H((Object[]) obj);
            case 1:
                Iterator it = ((CopyOnWriteArrayList) obj).iterator();
                it.getClass();
                return it;
            case 2:
                return new ot1((jy1) obj);
            default:
                return new wn7((CharSequence) obj);
        }
    }
}
