/*
 * A function reference that unboxes three Number arguments to longs, calls update on the bound
 * RangeUpdater receiver, and returns Unit. A non-Number argument fails with a ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReference;
import kotlin.Unit;

public final class RangeUpdateCall extends FunctionReference implements ComposableFunction2 {
    public RangeUpdateCall(int arity, Object target, Class clazz, String methodName, String signature, int flags) {
        super(arity, target, clazz, methodName, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        long p1 = ((Number) obj).longValue();
        long p2 = ((Number) obj2).longValue();
        long p3 = ((Number) obj3).longValue();
        ((RangeUpdater) receiver).update(p1, p2, p3);
        return Unit.INSTANCE;
    }
}
