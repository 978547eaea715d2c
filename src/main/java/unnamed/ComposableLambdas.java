package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Composable-lambda bridges: the Java body is wrapped (JavaBridge) and remembered by the runtime. */
public final class ComposableLambdas {
    private ComposableLambdas() { }

    public static ComposableLambda2 composableLambda(int key, Object block, Object composer) { return rememberComposableLambda(key, block, composer); }
    public static ComposableLambda2 rememberLambda(int key, Object block, Object composer) { return rememberComposableLambda(key, block, composer); }
    public static ComposableLambda2 rememberComposableLambda(int key, Object block, Object composer) {
        return new ComposableLambda2(ComposableLambdaKt.rememberComposableLambda(key, true, new JavaBridge(block), Composer.unwrap(composer), 0));
    }
    /** A lambda made once, outside composition (composableLambdaInstance). */
    public static ComposableLambda2 lambdaInstance(int key, Object block) {
        return new ComposableLambda2(ComposableLambdaKt.composableLambdaInstance(key, true, new JavaBridge(block)));
    }
}
