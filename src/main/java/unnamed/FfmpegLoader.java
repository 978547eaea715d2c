package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** LaunchedEffect of the FFmpeg license screen keyed on the text. */
public final class FfmpegLoader extends SuspendBlock implements Function2<Object, Object, Object> {
    public final StateHolder licenseText;
    public final CoroutineScopeRef scope;

    public FfmpegLoader(StateHolder licenseText, CoroutineScopeRef scope, Continuation completion, byte kind) {
        super(2, completion);
        this.licenseText = licenseText;
        this.scope = scope;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new FfmpegLoader(licenseText, scope, completion, (byte) 0);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((FfmpegLoader) create(scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Restarts with the text; nothing further runs (its body is not in the sources).
        return kotlin.Unit.INSTANCE;
    }
}
