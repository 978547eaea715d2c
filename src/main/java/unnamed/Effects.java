/*
 * Java entry points for Compose effects; every member forwards to ComposeOps and moves the keys
 * first. launched and launchedEffect are interchangeable. createCompositionScope and rememberScope
 * both return ComposeOps.compositionScope's result.
 */
package unnamed;

/** LaunchedEffect, DisposableEffect and rememberCoroutineScope; each member delegates to the shared adapter bodies. */
public final class Effects {
    private Effects() { }

    public static Object createCompositionScope(Object composer) { return ComposeOps.compositionScope(composer); }
    public static void disposableEffect(Object key, Object effect, Object composer) { ComposeOps.disposableEffect(key, effect, composer); }
    public static void launched(Object block, Object composer, Object key) { ComposeOps.launchedEffect(key, block, composer); }
    public static void launchedEffect(Object block, Object composer, Object key) { ComposeOps.launchedEffect(key, block, composer); }
    public static void launchedEffectWithKeys(Object key1, Object key2, Object block, Object composer) { ComposeOps.launchedEffect(key1, key2, block, composer); }
    /** SettingsScreenKt stores the scope in its slot itself: not stored here (a second store shifts its slots). */
    public static Object rememberScope(Object composer) { return ComposeOps.compositionScope(composer); }
}
