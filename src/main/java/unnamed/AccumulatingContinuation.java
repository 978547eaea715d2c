/*
 * Saves runAnimation's progress while it is suspended. Counters, a list, a pending result and sets
 * of start and end spec, value and animator live in public fields. Each resumption records the
 * resume value, sets the top bit of resultFlags, and re-enters owner.runAnimation with null, zero
 * and false for every argument except this object.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccumulatingContinuation extends ContinuationImpl {
    public int count;
    public List items;
    public Object result;
    public boolean hasResult;
    public int index;
    public AnimationSpec startSpec;
    public AnimationValue startValue;
    public RetryPolicy startAnimator;
    public AnimationSpec endSpec;
    public AnimationValue endValue;
    public RetryPolicy endAnimator;
    public final AnimationOwner owner;
    public int resultFlags;

    public AccumulatingContinuation(AnimationOwner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.runAnimation(null, 0, 0, false, null, null, null, this);
    }
}
