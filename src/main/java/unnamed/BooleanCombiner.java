/*
 * Suspend lambda that combines two Boolean inputs into their logical OR, boxed as a Boolean.
 * invoke builds a fresh instance bound to the given continuation, copies both values into its
 * fields and runs invokeSuspend at once, which returns the result without suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class BooleanCombiner extends SuspendLambda implements ComposableFunction2 {
    public boolean left;
    public boolean right;

    public BooleanCombiner(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = this.left;
        boolean z2 = this.right;
        yb6.throwOnFailure(obj);
        return Boolean.valueOf(z || z2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean leftValue = ((Boolean) obj).booleanValue();
        boolean rightValue = ((Boolean) obj2).booleanValue();
        Continuation continuation = (Continuation) obj3;
        // A new instance per call keeps each pair of inputs off this receiver's fields.
        BooleanCombiner booleanCombiner = new BooleanCombiner(3, continuation);
        booleanCombiner.left = leftValue;
        booleanCombiner.right = rightValue;
        return booleanCombiner.invokeSuspend(Unit.INSTANCE);
    }
}
