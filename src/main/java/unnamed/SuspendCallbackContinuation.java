/*
 * Continuation frame for SettingsStateMachine.invokeSuspend. On resumption it saves the result,
 * marks label and re-enters the state machine with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallbackContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsStateMachine machine;

    public SuspendCallbackContinuation(SettingsStateMachine machine, Continuation continuation) {
        super(continuation);
        this.machine = machine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label marks the resume.
        this.label |= Integer.MIN_VALUE;
        return machine.invokeSuspend(null, this);
    }
}
