/*
 * Wraps one reflected Method: checkArguments validates an argument array against the method's
 * arity, and invokeMethod calls it.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A call of one Method (kotlin-reflect's CallerImpl.Method): checks the argument count and invokes
 * the method on a receiver.
 */
public abstract class MethodCallBase {
    public final Method method;
    public final boolean requiresInstance;
    public final int flags;

    public MethodCallBase(Method method, boolean requiresInstance, int flags) {
        this.method = method;
        this.requiresInstance = requiresInstance;
        this.flags = flags;
    }

    /** The arguments must match the method's parameters (plus the receiver when it needs one). */
    public final void checkArguments(Object[] args) {
        // The receiver counts as an extra argument: a two-parameter method that needs an instance
        // expects 3, and passing 2 throws "Callable expects 3 arguments, but 2 were provided."
        int expected = method.getParameterTypes().length + (requiresInstance ? 1 : 0);
        if (args.length != expected) {
            throw new IllegalArgumentException("Callable expects " + expected + " arguments, but " + args.length + " were provided.");
        }
    }

    /**
     * This does not call checkArguments itself, so callers run it first; an exception thrown by
     * the method arrives wrapped in InvocationTargetException.
     */
    public final Object invokeMethod(Object receiver, Object[] args) throws IllegalAccessException, InvocationTargetException {
        return method.invoke(receiver, args);
    }
}
