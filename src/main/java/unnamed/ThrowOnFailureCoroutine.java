/*
 * Two-argument suspend-lambda body that only checks its resume value. invoke creates a fresh
 * instance bound to the given continuation and runs it at once. invokeSuspend passes its argument
 * to Results.throwOnFailure and then returns unit.
 */
package unnamed;

public final class ThrowOnFailureCoroutine extends CoroutineLambda implements Lambda2
{
    public ThrowOnFailureCoroutine(final int arity, final CoroutineContinuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final CoroutineContinuation create(final CoroutineContinuation continuation, final Object o) {
        // The new instance gets arity 2, matching invoke's two arguments; the value argument is
        // not kept.
        return new ThrowOnFailureCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final CollectorScope scope = (CollectorScope)o;
        final ThrowOnFailureCoroutine coroutine = (ThrowOnFailureCoroutine)this.create((CoroutineContinuation)o2, scope);
        final UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        Results.throwOnFailure(o);
        return UnitValue.INSTANCE;
    }
}
