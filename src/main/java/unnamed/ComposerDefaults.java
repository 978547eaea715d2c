/*
 * Re-exports the shared EmptyMarker instance, so comparisons by identity match any other holder's
 * marker.
 */
package unnamed;

/** Holder of the composer's empty-slot marker under this name. */
public final class ComposerDefaults {
    public static final EmptyMarker EMPTY = EmptyMarker.INSTANCE;

    private ComposerDefaults() { }
}
