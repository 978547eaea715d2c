/*
 * Java entry to LaunchedEffect that reorders block, composer, key into ComposeOps' key-first
 * order.
 */
package unnamed;

/** LaunchedEffect(key, block) with the update UI's argument order. */
public final class EffectRunners {
    private EffectRunners() { }

    public static void launchedEffect(Object block, Object composer, Object key) { ComposeOps.launchedEffect(key, block, composer); }
}
