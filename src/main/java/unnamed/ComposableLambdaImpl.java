/*
 * Wraps a composable lambda made once outside composition and forwards calls with two or three
 * arguments to it.
 */
package unnamed;

/** The runtime's ComposableLambdaImpl as the Java code builds it (wraps a ComposableLambda2). */
public final class ComposableLambdaImpl implements kotlin.jvm.functions.Function2<Object, Object, Object>, kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * Made once, in the constructor, through lambdaInstance, so every call reaches the same
     * runtime lambda.
     */
    public final ComposableLambda2 lambda;

    /** composableLambdaInstance(key, tracked, block), made once outside composition. */
    public ComposableLambdaImpl(int key, boolean tracked, Object block) { this.lambda = ComposableLambdas.lambdaInstance(key, block); }

    /**
     * Both invokes pass straight to the ComposableLambda2, which unwraps the composer and unboxes
     * changed.
     */
    @Override public Object invoke(Object composer, Object changed) { return lambda.invoke(composer, changed); }
    @Override public Object invoke(Object a, Object composer, Object changed) { return lambda.invoke(a, composer, changed); }
}
