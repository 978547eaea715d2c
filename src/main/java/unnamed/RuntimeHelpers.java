/*
 * Thin forwarders from composable code to ComposeOps and Kotlin's equality intrinsic. Pairs of
 * names share one body: set and setProperty both call ComposeOps.set, and commitNode and
 * updateKeyHash both call ComposeOps.afterKeyHash.
 */
package unnamed;

/** Updater.set, key-hash tail and stringResource; each member delegates to the shared adapter bodies. */
public final class RuntimeHelpers {
    private RuntimeHelpers() { }

    /**
     * Equality that tolerates null: two nulls are equal, and otherwise the result is a.equals(b).
     */
    public static boolean areEqual(Object a, Object b) { return kotlin.jvm.internal.Intrinsics.areEqual(a, b); }
    public static void set(Object setter, Object composer, Object value) { ComposeOps.set(setter, composer, value); }
    public static void setProperty(Object setter, Object composer, Object value) { ComposeOps.set(setter, composer, value); }
    public static void commitNode(Object composer) { ComposeOps.afterKeyHash(composer); }
    public static void updateKeyHash(Object composer) { ComposeOps.afterKeyHash(composer); }
    public static String stringResource(int id, Object composer) { return ComposeOps.string(id, composer); }
    public static void provideLocal(Object provided, Object content, Object composer, int changed) { ComposeOps.provide(provided, content, composer); }
}
