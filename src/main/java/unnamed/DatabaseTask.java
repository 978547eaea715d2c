/*
 * Lets an implementation override whichever of the five names it uses. The defaults forward in a
 * ring back to invoke, so a class must override at least one of them.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Function1 (Room's block over a connection) under this decompiled name. The implementations name
 * their one method invoke, execute, dispatch, call or runQuery: each default forwards to the next,
 * so calling any of them reaches the one a class overrides.
 */
public interface DatabaseTask extends Function1<Object, Object>, ValueCallback {
    @Override
    default Object invoke(Object arg) { return execute(arg); }

    default Object execute(Object arg) { return dispatch(arg); }

    default Object dispatch(Object arg) { return call(arg); }

    default Object call(Object arg) { return runQuery(arg); }

    default Object runQuery(Object arg) { return invoke(arg); }
}
