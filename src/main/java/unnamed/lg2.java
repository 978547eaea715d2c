/*
 * Three-argument function interface whose default invoke forwards to x, so an implementation fits
 * wherever Kotlin expects a Function3.
 */
package unnamed;

/** A kotlin Function3 whose invoke is named x (composable bodies of scope, composer, changed). */
public interface lg2 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    Object x(Object a, Object b, Object c);

    @Override
    default Object invoke(Object a, Object b, Object c) { return x(a, b, c); }
}
