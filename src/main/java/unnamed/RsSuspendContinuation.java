/*
 * Continuation that lets SettingsRepository.setFrameRateMatch suspend and resume, keeping the
 * resumed result and a label and re-entering setFrameRateMatch with itself on resume.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RsSuspendContinuation extends ContinuationImpl {
    public final SettingsRepository repository;
    public Object result;
    public int label;

    public RsSuspendContinuation(SettingsRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its low bits.
        this.label = this.label | Integer.MIN_VALUE;
        return this.repository.setFrameRateMatch(false, this);
    }
}
