package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** LaunchedEffect(Unit) of the licenses screen. */
public final class LicensesScrollTask extends SuspendBlock implements Function2<Object, Object, Object> {
    public final CoroutineScopeRef scope;

    public LicensesScrollTask(CoroutineScopeRef scope, Continuation completion, byte kind) {
        super(2, completion);
        this.scope = scope;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new LicensesScrollTask(scope, completion, (byte) 0);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((LicensesScrollTask) create(scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Runs once on entry; nothing further runs (its body is not in the sources).
        return kotlin.Unit.INSTANCE;
    }
}
