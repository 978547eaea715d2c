/*
 * Exposes the one shared EmptyMarker instance, so identity checks against it agree with every
 * other holder of the marker.
 */
package unnamed;

/** Holder of the composer's empty-slot marker under this name. */
public final class ComposerCompanion {
    public static final EmptyMarker Empty = EmptyMarker.INSTANCE;

    private ComposerCompanion() { }
}
