package unnamed;

/** A composable body of (composer, changed): a kotlin Function2. */
public interface ComposableCall extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
