package unnamed;

/** A kotlin Function1 whose invoke is named b. */
public interface wf2 extends kotlin.jvm.functions.Function1<Object, Object> {
    Object b(Object a);

    @Override
    default Object invoke(Object a) { return b(a); }
}
