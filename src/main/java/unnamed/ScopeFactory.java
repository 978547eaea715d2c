/*
 * Collects composition-side forwarders. It gives several names to one-key and two-key
 * LaunchedEffect and adds a DisposableEffect, boolean state reads, group closing, Color packing
 * and a fresh IO scope. Names matter only to callers: every one-key launcher reaches the same
 * ComposeOps.launchedEffect.
 */
package unnamed;

/** LaunchedEffect, DisposableEffect, rememberCoroutineScope and small state readers; each member delegates to the shared adapter bodies. */
public final class ScopeFactory {
    private ScopeFactory() { }

    /**
     * The key comes last here but first in the target call, so callers keep the (block, composer,
     * key) order.
     */
    public static void LaunchedEffect(Object block, Object composer, Object key) { ComposeOps.launchedEffect(key, block, composer); }
    /**
     * Two-key forms pass both keys first, then the block, so the effect restarts when either key
     * changes.
     */
    public static void LaunchedEffectKeyed(Object key1, Object key2, Object block, Object composer) { ComposeOps.launchedEffect(key1, key2, block, composer); }
    public static void disposableEffect(Object key, Object effect, Object composer) { ComposeOps.disposableEffect(key, effect, composer); }
    /**
     * Any non-zero node closes the group with true; zero passes false.
     */
    public static void endGroup(int node, Object composer) { ComposeOps.wrap(composer).endGroup(node != 0); }
    /**
     * The four boolean readers are interchangeable: each returns ComposeOps.booleanValue of the
     * state, whatever its name says.
     */
    public static boolean hasError(Object state) { return ComposeOps.booleanValue(state); }
    public static boolean isAuthenticated(Object state) { return ComposeOps.booleanValue(state); }
    public static boolean isLoading(Object state) { return ComposeOps.booleanValue(state); }
    public static boolean isOffline(Object state) { return ComposeOps.booleanValue(state); }
    public static void launchedEffect(Object block, Object composer, Object key) { ComposeOps.launchedEffect(key, block, composer); }
    public static void launchedEffectWithKeys(Object key1, Object key2, Object block, Object composer) { ComposeOps.launchedEffect(key1, key2, block, composer); }
    /** The scope rememberCoroutineScope() remembers; the caller (LiveScreenKt.ChannelColumn) stores it in the slot. */
    public static Object rememberCoroutineScope(Object composer) { return ComposeOps.compositionScope(composer); }
    public static void runEffect(Object block, Object composer, Object key) { ComposeOps.launchedEffect(key, block, composer); }
    public static void startEffect(Object block, Object composer, Object key) { ComposeOps.launchedEffect(key, block, composer); }

    // Compose's Color(...) packing functions (ColorKt), as the colour copies call them
    public static long i(float red, float green, float blue, float alpha, tu0 colorSpace) { return androidx.compose.ui.graphics.ColorKt.Color(red, green, blue, alpha, colorSpace.real); }
    /**
     * Example: 0xFF000000 as an int gives opaque black in Compose's packed colour form.
     */
    public static long j(int argb) { return androidx.compose.ui.graphics.ColorKt.Color(argb); }
    /**
     * The long form takes its ARGB value from the low 32 bits and ignores the rest.
     */
    public static long k(long argb) { return androidx.compose.ui.graphics.ColorKt.Color(argb); }

    /** The unscoped scope provider ServiceFactory inlines: a new CoroutineScope(SupervisorJob() + Dispatchers.IO) per service. */
    public static kotlinx.coroutines.CoroutineScope create() { return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Factories.createDefault().plus(kotlinx.coroutines.Dispatchers.getIO())); }
}
