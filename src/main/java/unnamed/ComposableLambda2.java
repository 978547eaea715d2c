package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * A remembered composable lambda (the runtime's ComposableLambda, {@link #real}) as the Java UI
 * holds it: invoking it with a Composer wrapper unwraps the composer on the way out.
 */
public final class ComposableLambda2 implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>,
        Function4<Object, Object, Object, Object, Object> {
    public final androidx.compose.runtime.internal.ComposableLambda real;

    public ComposableLambda2(androidx.compose.runtime.internal.ComposableLambda real) { this.real = real; }

    /** A lambda made once, outside composition (ComposableLambdaImpl(key, tracked, block)). */
    public ComposableLambda2(int key, boolean tracked, Object block) {
        this(androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(key, tracked, new JavaBridge(block)));
    }

    @Override public Object invoke(Object c, Object changed) { return real.invoke(Composer.unwrap(c), (Integer) changed); }
    @Override public Object invoke(Object a, Object c, Object changed) { return real.invoke(a, Composer.unwrap(c), (Integer) changed); }
    @Override public Object invoke(Object a, Object b, Object c, Object changed) { return real.invoke(a, b, Composer.unwrap(c), (Integer) changed); }
}
