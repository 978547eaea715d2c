/*
 * Continuation object for the suspending syncChannels call on a ConversationSaveHolder. Its public
 * fields keep that call's locals between suspensions, and state tracks where it resumes.
 * invokeSuspend stores the resumed result, sets the top bit of state, and calls syncChannels again
 * with null and false arguments, passing this object as the continuation.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendLoadState extends ContinuationImpl {
    public LongRef L$9;
    public HashSet L$10;
    public List L$11;
    public List L$12;
    public Account account;
    public ResultSender L$14;
    public ResultHolder L$15;
    public ResultSender L$16;
    public ResultSender L$17;
    public Object L$18;
    public Iterator iterator;
    public boolean Z$0;
    public long J$0;
    public long J$1;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public Object result;
    public int state;
    public String L$0;
    public PlaybackSession L$1;
    public String L$2;
    public List L$3;
    public CountPlan L$4;
    public CountPlan L$5;
    public CountPlan L$6;
    public Set L$7;
    public LongRef L$8;
    public final ConversationSaveHolder this$0;

    public SuspendLoadState(ConversationSaveHolder conversationSaveHolder, ContinuationImpl completion) {
        super(completion);
        this.this$0 = conversationSaveHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE sets only the sign bit, so the lower bits of state stay unchanged.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.syncChannels(null, null, false, this);
    }
}
