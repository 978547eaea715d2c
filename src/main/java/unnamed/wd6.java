/*
 * Static entry k that creates an observable mutable state holding value, returned as ByteValue.
 */
package unnamed;

/** mutableStateOf (k); each member delegates to the shared adapter bodies. */
public final class wd6 {
    private wd6() { }

    public static ByteValue k(Object value) { return ComposeOps.mutableStateOf(value); }
}
