/*
 * Lets a class implement a Kotlin one-argument function by writing execute; apply is a third name
 * for the same call.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Function1 (Room's block over a connection); implementations name it execute. */
public interface Transform extends Function1<Object, Object> {
    @Override
    default Object invoke(Object arg) { return execute(arg); }

    /**
     * invoke and execute each default to the other, so every implementation overrides at least one
     * of them.
     */
    default Object execute(Object arg) { return invoke(arg); }

    /** invoke under the name ServiceFactory calls on the engine block. */
    default Object apply(Object arg) { return invoke(arg); }
}
