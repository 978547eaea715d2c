/*
 * A static forwarder: derivedStateOf passes the calculation unchanged to ComposeOps and returns
 * its ByteValue.
 */
package unnamed;

/** derivedStateOf under this name. */
public final class DerivedStates {
    private DerivedStates() { }

    public static ByteValue derivedStateOf(Object calculation) { return ComposeOps.derivedStateOf(calculation); }
}
