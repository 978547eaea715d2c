package unnamed;

/** A composable body of (composer, changed): a kotlin Function2. */
public interface PairFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
