package unnamed;

/** Marker type of DefaultMarker and StubMarker (no members are called). */
public interface Marker {
}
