/*
 * Single-method read access to a state value for Java UI code.
 */
package unnamed;

/** A Compose State read by the Java UI (getValue). */
public interface ReadableState {
    Object getValue();
}
