/*
 * Continuation whose t stores the result, sets label's sign bit and calls EpgSyncer.syncEpg with
 * null, null, 0L and this object, returning that call's value. The other public fields are not
 * touched here.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class SuspendContinuation7 extends l41 {
    public long advanced;
    public Iterator advances;
    public String episodeId;
    public FileRef flow;
    public int label;
    public HashIndex index;
    public Object result;
    public Iterator iterator;
    public List names;
    public PlaybackState observer;
    public final EpgSyncer owner;
    public int position;
    public String prevEpisodeId;
    public PlaylistRecord remaining;
    public HashIndex tvGuideUseCase;
    public FileRef tvGuideViewModel;

    public SuspendContinuation7(EpgSyncer epgSyncer, l41 continuation) {
        super(continuation);
        this.owner = epgSyncer;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncEpg(null, null, 0L, this);
    }
}
