package unnamed;

/** A composable body of (scope, item, composer, changed): a kotlin Function4. */
public interface ComposeContent extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}
