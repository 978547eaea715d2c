/*
 * Adds a setter to the readable value interfaces it extends.
 */
package unnamed;

/** A Compose State under this name (see {@link ByteValue}). */
public interface ValueHolder3 extends ValueHolder, ReadableValue {
    void setValue(Object value);
}
