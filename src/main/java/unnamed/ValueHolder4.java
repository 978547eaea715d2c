/*
 * Abstract base that stores one value, set at construction and never reassigned.
 */
package unnamed;

public abstract class ValueHolder4 {

    public final Object value;

    public ValueHolder4(Object value) {
        this.value = value;
    }
}
