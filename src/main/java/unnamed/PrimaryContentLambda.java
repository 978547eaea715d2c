/*
 * Reads neither the composer nor changed and returns Unit on every call, so it can be invoked any
 * number of times.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The body of AppUtils.primaryOptions (a composable lambda made once). Its decompiled body is not
 * in the tree; it composes nothing.
 */
public final class PrimaryContentLambda implements Function2<Object, Object, Object> {
    @Override
    public Object invoke(Object composer, Object changed) { return Unit.INSTANCE; }
}
