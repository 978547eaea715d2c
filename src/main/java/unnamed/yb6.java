/*
 * Static forwards that inlined layout code uses to write node properties, set the composite key
 * hash and read string resources through the shared ComposeOps helpers, plus unwrapping of Kotlin
 * Result values.
 */
package unnamed;

/** Updater.set (u), key hash (k, t), stringResource (y, z); each member delegates to the shared adapter bodies. */
public final class yb6 {
    private yb6() { }

    public static void u(Object setter, Object composer, Object value) { ComposeOps.set(setter, composer, value); }
    /**
     * Supplies the node's own key-hash setter so ComposeOps applies the hash to the node being
     * built.
     */
    public static void k(Object composer, int hash) { ComposeOps.setKeyHash(hash, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash()); }
    public static void t(Object composer) { ComposeOps.afterKeyHash(composer); }
    public static String y(int id, Object composer) { return ComposeOps.string(id, composer); }
    public static String z(int id, Object[] args, Object composer) { return ComposeOps.string(id, args, composer); }
    /** kotlin.ResultKt.throwOnFailure under the same R8 name. */
    public static void throwOnFailure(Object result) { kotlin.ResultKt.throwOnFailure(result); }
    /**
     * Throws the stored exception if result is a failure; a successful value returns silently.
     */
    public static void A(Object result) { kotlin.ResultKt.throwOnFailure(result); }
}
