/*
 * Adds nothing; hands the core and listener straight to AbstractAdapter.
 */
package unnamed;

public final class TypedAdapter extends AbstractAdapter {
    public TypedAdapter(DataHost core, Logger2 listener) {
        super(core, listener);
    }
}
