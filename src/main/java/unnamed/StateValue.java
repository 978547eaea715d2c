/*
 * A state that can also be written, adding setValue to the read side of ValueHolder.
 */
package unnamed;

/** A Compose State under this name (see {@link ByteValue}). */
public interface StateValue extends ValueHolder {
    void setValue(Object value);
}
