package unnamed;

/** Holder of the composer's empty-slot marker under this name. */
public final class RememberDefaults {
    /**
     * Exposes the shared EmptyMarker singleton; the private constructor blocks any instance.
     */
    public static final EmptyMarker empty = EmptyMarker.INSTANCE;

    private RememberDefaults() { }
}
