/*
 * Holds the core and the listener passed at construction in public final fields that never change
 * afterwards.
 */
package unnamed;

/** Base of TypedAdapter: keeps the core and the listener it was built with. */
public abstract class AbstractAdapter {
    public final DataHost core;
    public final Logger2 listener;

    protected AbstractAdapter(DataHost core, Logger2 listener) {
        this.core = core;
        this.listener = listener;
    }
}
