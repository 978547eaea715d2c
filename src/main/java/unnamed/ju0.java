/*
 * T0 appends every element of from to to and returns true only if to changed as a result.
 */
package unnamed;

/** kotlin.collections helpers under this name: T0 is addAll(iterable). */
public final class ju0 {
    private ju0() { }

    @SuppressWarnings("unchecked")
    public static boolean T0(java.util.Collection to, Iterable from) { return kotlin.collections.CollectionsKt.addAll(to, from); }
}
