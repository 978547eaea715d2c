/*
 * One-argument function interface whose b backs both invoke and replaceTokens, so an instance
 * works as a Kotlin Function1 and as a ValueMapper with the same results.
 */
package unnamed;

/** A kotlin Function1 whose invoke is named b. */
public interface wf2 extends kotlin.jvm.functions.Function1<Object, Object>, ValueMapper {
    Object b(Object a);

    @Override
    default Object invoke(Object a) { return b(a); }

    /** SwitchTask applies a queue entry's update through ValueMapper. */
    @Override
    default Object replaceTokens(Object value) { return b(value); }
}
