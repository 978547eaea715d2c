/*
 * Invocable bound to one Method and a fixed target. invoke null-checks the argument array, passes
 * it to checkArguments, then calls invokeMethod with the stored target, letting reflection
 * exceptions propagate.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveMethodCall extends MethodCallBase implements Invocable {
    public final Object target;

    public ReflectiveMethodCall(Method method, Object target) {
        super(method, false, 4);
        // This null check on method runs only after super has already received it.
        method.getClass();
        this.target = target;
    }

    @Override
    public final Object invoke(Object[] args) throws IllegalAccessException, InvocationTargetException {
        args.getClass();
        checkArguments(args);
        return invokeMethod(this.target, args);
    }
}
