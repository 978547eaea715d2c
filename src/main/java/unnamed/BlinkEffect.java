/*
 * A two-state coroutine body that starts the cursor's blink. The first invokeSuspend call sets
 * label to 1 and calls snapToVisibleAndAnimate; if that suspends, the marker is returned. The
 * later resume lands in the else branch, which rethrows a failed result before completing with
 * Unit. create builds a fresh instance with the same kind and state for each launch.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The text-field cursor's LaunchedEffect: shows the cursor and starts its blink (CursorAnimationState.snapToVisibleAndAnimate). */
public final class BlinkEffect extends SuspendBlock implements Function2<Object, Object, Object> {
    public final byte kind;
    public final CursorBlinkState state;
    private int label;

    public BlinkEffect(byte kind, Continuation completion, CursorBlinkState state) {
        super(2, completion);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new BlinkEffect(kind, completion, state);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((BlinkEffect) create(scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (label == 0) {
            label = 1;
            Object outcome = state.real.snapToVisibleAndAnimate(this);
            if (outcome == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) return outcome;
        } else {
            kotlin.ResultKt.throwOnFailure(result);
        }
        return kotlin.Unit.INSTANCE;
    }
}
