/*
 * Immutable pairing of a value with the StageProvider that owns it.
 */
package unnamed;

public final class TaggedValue implements TaggedMarker {
    public final Object value;
    public final StageProvider owner;

    public TaggedValue(StageProvider owner, Object value) {
        this.value = value;
        this.owner = owner;
    }
}
