/*
 * Static wrappers that reorder their arguments into ComposeOps.launchedEffect's key-first order.
 * One overload takes a single key and the other takes two; a LaunchedEffect restarts its block
 * whenever any key changes.
 */
package unnamed;

/** Compose's LaunchedEffect under this name (block, composer, keys); each delegates to {@link ComposeOps}. */
public final class LaunchedEffect {
    private LaunchedEffect() { }

    /** LaunchedEffect(key, block). */
    public static void launchedEffect(Object block, Object composer, Object key) { ComposeOps.launchedEffect(key, block, composer); }

    /** LaunchedEffect(key1, key2, block): the text-field cursor's blink, keyed on text and selection. */
    public static void cursorEffect(Object key1, Object key2, Object block, Object composer) { ComposeOps.launchedEffect(key1, key2, block, composer); }
}
