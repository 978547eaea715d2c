package unnamed;

/** Holder of the composer's empty-slot marker under this name. */
public final class RememberSentinel {
    /**
     * Exposes the shared EmptyMarker singleton as a constant; the class has no instances.
     */
    public static final EmptyMarker EMPTY = EmptyMarker.INSTANCE;

    private RememberSentinel() { }
}
