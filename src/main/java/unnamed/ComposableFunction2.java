package unnamed;

/**
 * A composable body of (scope, composer, changed). Not a kotlin Function3: its implementations
 * extend both FunctionReference (raw Function) and SuspendLambda (Function<Object>), which one
 * Kotlin supertype can't serve; {@link JavaBridge} calls it where the runtime wants a lambda.
 */
public interface ComposableFunction2 {
    Object invoke(Object scope, Object composer, Object changed);
}
