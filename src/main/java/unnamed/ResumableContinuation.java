/*
 * Continuation that, when resumed, stores the result, sets the sign bit of label, and calls the
 * owner's read with itself.
 */
package unnamed;

public final class ResumableContinuation extends l41 {
    public final ReadBuffer owner;
    public Object result;
    public int label;

    public ResumableContinuation(ReadBuffer owner, k41 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        // OR-ing in the sign bit keeps the lower bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.read(this);
    }
}
