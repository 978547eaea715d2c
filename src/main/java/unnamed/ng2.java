/*
 * Five-argument function interface: the default invoke forwards to N, so an implementation works
 * as a Kotlin Function5, such as a suspend lambda whose fifth argument is the continuation.
 */
package unnamed;

/** A kotlin Function5 whose invoke is named N (suspend lambdas of four arguments and a continuation). */
public interface ng2 extends kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
    Object N(Object a, Object b, Object c, Object d, Object e);

    @Override
    default Object invoke(Object a, Object b, Object c, Object d, Object e) { return N(a, b, c, d, e); }
}
