/*
 * Exposes EmptyMarker.INSTANCE as a, so callers can compare slot values against it.
 */
package unnamed;

/** Holder of the composer's empty-slot marker under this name. */
public final class my0 {
    public static final EmptyMarker a = EmptyMarker.INSTANCE;

    private my0() { }
}
