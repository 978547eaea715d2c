/*
 * Combines a value holder with a Compose state that can also be written through setValue.
 */
package unnamed;

/** A Compose State under this name (see {@link ByteValue}). */
public interface CollectedState extends ValueHolder, StateValue {
    void setValue(Object value);
}
