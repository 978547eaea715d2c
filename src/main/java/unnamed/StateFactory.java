/*
 * Static forwarders that create mutable state and a remembered list state through ComposeOps and
 * ListStateFactory; of is a second name for mutableStateOf and returns the same kind of holder.
 */
package unnamed;

/** mutableStateOf and rememberLazyListState under this name. */
public final class StateFactory {
    private StateFactory() { }

    public static ByteValue mutableStateOf(Object value) { return ComposeOps.mutableStateOf(value); }

    public static ByteValue of(Object value) { return mutableStateOf(value); }

    public static ComposeValue rememberListState(int index, int offset, Object composer, int mask) { return ListStateFactory.rememberListState(index, offset, composer, mask); }
}
