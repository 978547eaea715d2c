package unnamed;

import java.util.ArrayList;

/**
 * Keeps the int it was created with and collects {@code ly5} requests built from its owner.
 */
public final class dt3 {

    public final ft3 c;
    public final int a;
    public final ArrayList b;

    public dt3(ft3 c, int a) {
        this.c = c;
        this.a = a;
        b = new ArrayList();
    }

    public final int a() {
        return a;
    }

    // Adds nothing while the owner's c is still null.
    public final void b(int index) {
        ft3 owner = c;
        // The owner's c must be read on each call, because it can still be null and then nothing
        // is queued.
        bo3 next = owner.c;
        if (next == null) return;
        rs0 shared = owner.b;
        // Each request carries the owner's current c and b together with the given index.
        ly5 item = new ly5(next, index, shared, null);
        b.add(item);
    }
}
