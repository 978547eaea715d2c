package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Continuation that saves the resumed result, sets the top bit of label, and re-enters the owner's
 * run state machine with itself.
 */
public final class SuspendContinuation4 extends Continuation2 {
    public int label;
    public final StateMachine owner;
    public Object result;

    public SuspendContinuation4(StateMachine owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return owner.run(null, this);
    }
}
