package unnamed;

/** rememberComposableLambda (w) under this name (see {@link ComposableLambdas}). */
public final class y90 {
    private y90() { }

    public static ComposableLambda2 w(int key, Object block, Object composer) { return ComposableLambdas.rememberComposableLambda(key, block, composer); }
}
