/*
 * When resumed through t, stores the result, sets label's sign bit and calls owner.process with
 * itself, returning that call's value.
 */
package unnamed;

public final class ResumeContinuation3 extends l41 {
    public Object result;
    public int label;
    public final ResumeOwner owner;

    public ResumeContinuation3(ResumeOwner owner, l41 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
