/*
 * A two-argument function object that ignores both its arguments and its kind and always returns
 * Unit, drawing nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The body of AppUtils.secondaryOptions (kind 0, a composable lambda made once). Its decompiled
 * body is not in the tree; it composes nothing.
 */
public final class SecondaryContentLambda implements Function2<Object, Object, Object> {
    private final int kind;

    public SecondaryContentLambda(int kind) { this.kind = kind; }

    @Override
    public Object invoke(Object composer, Object changed) { return Unit.INSTANCE; }
}
