/*
 * Raw WeakReference subclass that adds nothing and registers no reference queue.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakRef extends WeakReference {
    public WeakRef(Object referent) {
        super(referent);
    }
}
