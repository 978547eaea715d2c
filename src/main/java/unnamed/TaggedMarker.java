package unnamed;

/** Marker of values tagged with their owner (TaggedValue). */
public interface TaggedMarker {
}
