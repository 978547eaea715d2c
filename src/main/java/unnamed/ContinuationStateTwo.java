/*
 * Suspension state for FileLoader.load: invokeSuspend saves the resumed result in value, sets the
 * sign bit of state, and runs load again with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationStateTwo extends ContinuationImpl {
    public final FileLoader owner;
    public FileRef next;
    public Object value;
    public int state;

    public ContinuationStateTwo(FileLoader owner, ContinuationImpl parent) {
        super(parent);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return owner.load(this);
    }
}
