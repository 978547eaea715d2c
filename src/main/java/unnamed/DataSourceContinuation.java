/*
 * Resumes a suspended execute call: t stores the delivered result, sets the top bit of label, and
 * calls owner.execute again with this same continuation.
 */
package unnamed;

public final class DataSourceContinuation extends l41 {
    public Object result;
    public int label;
    public final DataSourceOwner owner;

    public DataSourceContinuation(DataSourceOwner sourceRepository, k41 continuation) {
        super(continuation);
        this.owner = sourceRepository;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
