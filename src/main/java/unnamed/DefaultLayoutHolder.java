/*
 * Publishes DefaultLayoutFunction.instance as a Function3, checking its arity of three once at
 * class initialisation.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public abstract class DefaultLayoutHolder {
    public static final Function3 DEFAULT_DECODER;

    static {
        DefaultLayoutFunction function = DefaultLayoutFunction.instance;
        FunctionArity.check(3, function);
        DEFAULT_DECODER = (Function3) function;
    }
}
