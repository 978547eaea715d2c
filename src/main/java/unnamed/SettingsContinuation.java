/*
 * Continuation frame for SettingsStateMachine. resume records the result, sets the sign bit of
 * resultState while keeping its other bits, and then re-enters the owner's invokeSuspend with this
 * frame as the continuation.
 */
package unnamed;

public final class SettingsContinuation extends ContinuationFrame {
    public Object lastResult;
    public int resultState;
    public final SettingsStateMachine owner;

    public SettingsContinuation(SettingsStateMachine settingsStateMachine, ContinuationRef continuation) {
        super(continuation);
        this.owner = settingsStateMachine;
    }

    @Override
    public final Object resume(Object obj) {
        this.lastResult = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.invokeSuspend(null, this);
    }
}
