/*
 * q takes block, composer, key and hands them to ComposeOps in the order key, block, composer.
 */
package unnamed;

/** Effects under this name: q is LaunchedEffect(key, block). */
public final class qf4 {
    private qf4() { }

    public static void q(Object block, Object composer, Object key) { ComposeOps.launchedEffect(key, block, composer); }
}
