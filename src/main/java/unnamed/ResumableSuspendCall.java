/*
 * Continuation frame for ChannelRepository.updateGroup. Its saved fields hold values across a
 * suspension. On resumption it records the result, sets the top bit of resumeState and calls
 * updateGroup again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableSuspendCall extends ContinuationImpl {
    public String savedTag;
    public GroupRepository savedState;
    public String savedName;
    public long savedOffset;
    public long savedStart;
    public long savedEnd;
    public long savedLength;
    public Object result;

    public int resumeState;

    public final ChannelRepository repository;

    public ResumableSuspendCall(ChannelRepository channelRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = channelRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set; the lower bits of resumeState are kept.
        this.resumeState |= Integer.MIN_VALUE;
        return this.repository.updateGroup(0L, null, this);
    }
}
