/*
 * Keeps a tag string across a suspension of AddPlaylistViewModel.loginM3u. When resumed, it stores
 * the result, sets the sign bit of flags and calls loginM3u again with nulls and itself.
 */
package unnamed;

public final class RetryContinuation extends ContinuationStep {
    public final AddPlaylistViewModel this$0;

    public String tag;

    public Object result;

    public int flags;

    public RetryContinuation(AddPlaylistViewModel client, ContinuationStep step) {
        super(step);
        this.this$0 = client;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.this$0.loginM3u(null, null, null, null, this);
    }
}
