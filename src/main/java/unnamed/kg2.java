/*
 * Two-argument function interface: implementers supply K, and Kotlin code calling the Function2
 * reaches it through the default invoke.
 */
package unnamed;

/** A kotlin Function2 whose invoke is named K. */
public interface kg2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object K(Object a, Object b);

    @Override
    default Object invoke(Object a, Object b) { return K(a, b); }
}
