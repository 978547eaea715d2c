/*
 * Single-method interface for any object that exposes one value.
 */
package unnamed;

public interface ValueHolder {
    Object getValue();
}
