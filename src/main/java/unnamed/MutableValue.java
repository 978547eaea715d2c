/*
 * A value holder that is both readable state and writable through setValue.
 */
package unnamed;

/** A Compose State under this name (see {@link ByteValue}). */
public interface MutableValue extends ValueHolder, ReadableState {
    void setValue(Object value);
}
