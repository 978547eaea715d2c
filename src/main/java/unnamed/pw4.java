/*
 * Combines ValueHolder3 and al7 under one type, declaring getValue once for both.
 */
package unnamed;

/** A MutableState under this name (HomeScreen's focused-key and state holders): ByteValue. */
public interface pw4 extends ValueHolder3, al7 {
    @Override Object getValue();
}
