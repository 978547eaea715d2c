package unnamed;

public final class SuspendedCallState extends l41 {
    public final go6 owner;
    public Object result;
    public int label;

    public SuspendedCallState(go6 go6Var, l41 completion) {
        super(completion);
        this.owner = go6Var;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.e(this);
    }
}
