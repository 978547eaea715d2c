/*
 * Resume frame for XtreamApiClient.getSeries: flags, session, callback and request keep values
 * across suspension. t sets label's sign bit and re-enters getSeries with this frame.
 */
package unnamed;

public final class SuspendStateMachine extends l41 {
    public short flags;
    public FileRef session;
    public ReadResult callback;
    public MediaListSaveJob request;
    public int label;
    public final XtreamApiClient owner;
    public Object result;

    public SuspendStateMachine(XtreamApiClient owner, l41 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getSeries(null, null, null, null, 0, null, this);
    }
}
