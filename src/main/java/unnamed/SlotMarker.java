package unnamed;

/** One of the names the UI types the empty-slot marker with (see {@link EmptyMarker}). */
public interface SlotMarker {
}
