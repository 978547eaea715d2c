/*
 * Continuation that stores a resumed result and re-enters SettingsStateMachine.invokeSuspend,
 * passing itself as the state.
 */
package unnamed;

public final class ContinuationState extends l41 {
    public final SettingsStateMachine owner;
    public Object result;
    public int label;

    public ContinuationState(SettingsStateMachine owner, k41 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        // ORing with Integer.MIN_VALUE sets only the sign bit and leaves label's lower bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invokeSuspend(null, this);
    }
}
