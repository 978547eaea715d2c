/*
 * Holds resume state for EpgSource.fetch. t stores the incoming result, sets label's top bit and
 * calls fetch again with 0L and this continuation.
 */
package unnamed;

public final class ResultContinuation extends l41 {
    public EpgSource savedSource;
    public long savedValue;
    public Object result;
    public int label;

    public final EpgSource owner;

    public ResultContinuation(EpgSource owner, l41 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        // marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return EpgSource.fetch(this.owner, 0L, this);
    }
}
