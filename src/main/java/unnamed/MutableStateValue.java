/*
 * A readable value holder that can also be replaced through setValue.
 */
package unnamed;

/** A Compose State under this name (see {@link ByteValue}). */
public interface MutableStateValue extends ValueHolder {
    void setValue(Object value);
}
