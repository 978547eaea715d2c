/*
 * Carries the locals of MultiSlotProcessor.process across suspensions in stateA to stateH and
 * owner. invokeSuspend saves the resumed result and sets the top bit of resultFlags. It then
 * re-enters process with this continuation, passing null for every other argument, so any earlier
 * values reach it only through these fields.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class MultiSlotContinuation extends ContinuationImpl {
    public Object stateA;
    public Object stateB;
    public Object stateC;
    public Function1 owner;
    public Object stateD;
    public Object stateE;
    public Object stateF;
    public Object stateG;
    public Object stateH;
    public Object resultValue;
	public int resultFlags;

	@Override
	public final Object invokeSuspend(Object object) {
		resultValue = object;
		resultFlags |= Integer.MIN_VALUE;
		return MultiSlotProcessor.process(null, null, null, null, null, null, null, this);
	}

	public MultiSlotContinuation(Continuation continuation) {
		super(continuation);
	}
}
