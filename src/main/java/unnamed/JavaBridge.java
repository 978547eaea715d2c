/*
 * Each invoke overload matches one function arity, and the runtime picks the overload using
 * getArity. The chosen overload then converts its arguments: in wraps an androidx Composer, scope
 * wraps Compose scope objects in ComposeValue, and the remaining arguments pass through unchanged.
 * call works in the other direction, for Kotlin callers.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

/**
 * A real composable lambda body around a Java one: the runtime hands it the real Composer as the
 * next-to-last argument, which is wrapped (Composer.wrap) before the Java body runs. Also the one
 * bridge Kotlin @Composable code uses to call a Java composable lambda ({@link #call}).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class JavaBridge implements FunctionBase<Object>, Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>,
        Function4<Object, Object, Object, Object, Object>, Function5<Object, Object, Object, Object, Object, Object> {
    private final Object body;

    public JavaBridge(Object body) { this.body = body; }

    /**
     * The body's arity: the runtime checks it before casting (an object of several FunctionN types
     * otherwise counts as the lowest).
     */
    @Override
    public int getArity() {
        // The checks run in order. A ComposableFunction2 or Function3 counts as 3 before Function5
        // and Function4 are tried, so a body that is both Function4 and Function5 reports 5.
        // Anything else counts as 2.
        if (body instanceof FunctionBase) return ((FunctionBase<?>) body).getArity();
        if (body instanceof ComposeLambda) return ((ComposeLambda) body).arity();
        if (body instanceof ComposableFunction2 || body instanceof Function3) return 3;
        if (body instanceof Function5) return 5;
        if (body instanceof Function4) return 4;
        return 2;
    }

    /** A (composer, changed) call; a ComposableFunction2 body without a scope gets null for it (ComposeLambda's dialog bodies). */
    @Override public Object invoke(Object c, Object changed) {
        // A Function2 body takes priority; any other body must be a ComposableFunction2, or the
        // cast throws.
        return body instanceof Function2 ? ((Function2) body).invoke(in(c), changed) : ((ComposableFunction2) body).invoke(null, in(c), changed);
    }

    @Override public Object invoke(Object a, Object c, Object changed) {
        return body instanceof ComposableFunction2 ? ((ComposableFunction2) body).invoke(scope(a), in(c), changed) : ((Function3) body).invoke(scope(a), in(c), changed);
    }
    @Override public Object invoke(Object a, Object b, Object c, Object changed) { return ((Function4) body).invoke(scope(a), b, in(c), changed); }
    // Here the first three arguments pass through unchanged, and only d, the composer, is wrapped.
    @Override public Object invoke(Object a, Object b, Object c, Object d, Object changed) { return ((Function5) body).invoke(a, b, c, in(d), changed); }

    private static Object in(Object c) {
        // Anything that is not an androidx Composer passes through unchanged.
        return c instanceof androidx.compose.runtime.Composer ? Composer.wrap((androidx.compose.runtime.Composer) c) : c;
    }

    /** A layout or item scope the runtime hands in (ColumnScope, LazyItemScope ...), carried for the Java casts. */
    private static Object scope(Object a) {
        // null, and objects whose class name lacks the androidx.compose. prefix, pass through
        // unchanged.
        return a != null && a.getClass().getName().startsWith("androidx.compose.") ? new ComposeValue(a) : a;
    }

    /** Calls a Java composable lambda of (composer, changed) from Kotlin composable code. */
    public static void call(Object lambda, androidx.compose.runtime.Composer composer, int changed) {
        ((Function2) lambda).invoke(Composer.wrap(composer), changed);
    }
}
