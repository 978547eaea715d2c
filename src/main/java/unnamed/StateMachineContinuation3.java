/*
 * Continuation for SeriesRepository.load that holds result, label and the saved fields between
 * steps; invokeSuspend stores the resumed value, sets label's sign bit and calls load again,
 * passing itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation3 extends ContinuationImpl {
    public long savedLong;
    public long savedOtherLong;
    public int savedInt;
    public Object result;
    public int label;
    public final SeriesRepository repository;

    public StateMachineContinuation3(SeriesRepository seriesRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = seriesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.load(0L, 0L, this);
    }
}
