/*
 * Lets a composable body with three arguments be called under either invoke or x, each default
 * forwarding to the other.
 */
package unnamed;

/**
 * A composable body of (scope, composer, changed). Not a kotlin Function3: its implementations
 * extend both FunctionReference (raw Function) and SuspendLambda (Function<Object>), which one
 * Kotlin supertype can't serve; {@link JavaBridge} calls it where the runtime wants a lambda.
 * Implementations name the method invoke or (R8) x; each name calls the other, and every
 * implementation overrides one of them.
 */
public interface ComposableFunction2 {
    /**
     * An implementation must override invoke or x; with neither overridden, the two defaults call
     * each other until a StackOverflowError.
     */
    default Object invoke(Object scope, Object composer, Object changed) { return x(scope, composer, changed); }

    default Object x(Object scope, Object composer, Object changed) { return invoke(scope, composer, changed); }
}
