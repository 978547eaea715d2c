package unnamed;

/** A kotlin Function0 whose invoke is named d. */
public interface uf2 extends kotlin.jvm.functions.Function0<Object> {
    Object d();

    @Override
    default Object invoke() { return d(); }
}
