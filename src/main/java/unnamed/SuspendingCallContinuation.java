/*
 * Keeps the suspended state of SettingsStateMachine.invokeSuspend. On resume it stores the result,
 * sets resumeState's high bit to mark a resumption and calls invokeSuspend again with itself and a
 * null argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCallContinuation extends ContinuationImpl {
    public Object result;
    public int resumeState;
    public final SettingsStateMachine this$0;

    public SuspendingCallContinuation(SettingsStateMachine settingsStateMachine, Continuation continuation) {
        super(continuation);
        this.this$0 = settingsStateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= 0x80000000;
        return this.this$0.invokeSuspend(null, this);
    }
}
