/*
 * Resume frame for SequencedCompletion: it stores the resumed result, sets label's sign bit and
 * re-enters owner.complete with itself.
 */
package unnamed;

public final class StateContinuation2 extends l41 {
    public int label;
    public final SequencedCompletion owner;
    public Object result;

    public StateContinuation2(SequencedCompletion owner, k41 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.complete(this);
    }
}
