package unnamed;

/** Composable-lambda and clip adapters under this name (see {@link ComposableLambdas}). */
public final class ComposeExtras {
    private ComposeExtras() { }

    public static ComposableLambda2 rememberLambda(int key, Object block, Object composer) { return ComposableLambdas.rememberComposableLambda(key, block, composer); }

    public static Modifier2 clip(Object modifier, Object shape) { return ComposableLambdas.clip(modifier, shape); }
}
