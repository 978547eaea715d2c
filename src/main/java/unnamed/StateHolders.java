/*
 * A single static forwarder that creates a mutable state holder through ComposeOps.
 */
package unnamed;

/** mutableStateOf under the settings pages' name. */
public final class StateHolders {
    private StateHolders() {}

    public static ByteValue mutableStateOf(Object value) { return ComposeOps.mutableStateOf(value); }
}
