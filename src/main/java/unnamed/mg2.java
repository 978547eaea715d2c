/*
 * Four-argument function interface: implementations supply C, and the default invoke forwards to
 * it, so they fit Kotlin Function4 parameters.
 */
package unnamed;

/** A kotlin Function4 whose invoke is named C (item bodies of scope, index, composer, changed). */
public interface mg2 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    Object C(Object a, Object b, Object c, Object d);

    @Override
    default Object invoke(Object a, Object b, Object c, Object d) { return C(a, b, c, d); }
}
