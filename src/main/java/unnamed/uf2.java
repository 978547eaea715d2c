/*
 * No-argument function interface: implementations provide d, and the default invoke returns its
 * result to Kotlin callers of Function0.
 */
package unnamed;

/**
 * A kotlin Function0 whose invoke is named d. Raw like {@link Provider3} (both stand for Function0):
 * R8 merged lambdas such as NavCallbackFactory serve as either.
 */
@SuppressWarnings("rawtypes")
public interface uf2 extends kotlin.jvm.functions.Function0 {
    Object d();

    @Override
    default Object invoke() { return d(); }
}
