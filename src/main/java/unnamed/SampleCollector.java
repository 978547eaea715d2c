/*
 * A coroutine body that moves focus once when launched. It reads the list held in samples and
 * requests focus on one of the two handles. kind is copied into each new instance but does not
 * affect the step.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The diagnostics screen's LaunchedEffect(hasSamples): focuses the first sample, or the recycling row while there are none. */
public final class SampleCollector extends SuspendBlock implements Function2<Object, Object, Object> {
    public final FocusHandle listFocus;
    public final FocusHandle recyclingFocus;
    public final ValueHolder samples;
    public final byte kind;

    public SampleCollector(FocusHandle listFocus, FocusHandle recyclingFocus, ValueHolder samples, Continuation completion, byte kind) {
        // Arity 2 matches the (scope, continuation) call a launched effect makes.
        super(2, completion);
        this.listFocus = listFocus;
        this.recyclingFocus = recyclingFocus;
        this.samples = samples;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Each launch gets a fresh instance bound to its own completion, so one template can be
        // started repeatedly.
        return new SampleCollector(listFocus, recyclingFocus, samples, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The step never suspends, so invoke hands back Unit as soon as focus has been requested.
        return ((SampleCollector) create(scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failure carried in by the resume value is rethrown before any focus request.
        kotlin.ResultKt.throwOnFailure(result);
        (((List) samples.getValue()).isEmpty() ? recyclingFocus : listFocus).requestFocus();
        return kotlin.Unit.INSTANCE;
    }
}
