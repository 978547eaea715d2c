package unnamed;

/** A composable body of (scope, composer, changed): a kotlin Function3. */
public interface ComposeContent3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
