/*
 * Checks the license text state once per run and moves focus to the text when it holds any
 * characters.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The FFmpeg license screen's LaunchedEffect(text): once the license text is there, focuses the
 * scrollable text (its requester), so the D-pad scrolls it. Kind 2 is the one the screen builds.
 */
public final class FfmpegLoader extends SuspendBlock implements Function2<Object, Object, Object> {
    public final StateHolder licenseText;
    public final CoroutineScopeRef requester;
    public final byte kind;

    public FfmpegLoader(StateHolder licenseText, CoroutineScopeRef requester, Continuation completion, byte kind) {
        super(2, completion);
        this.licenseText = licenseText;
        this.requester = requester;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Follows the same copy-per-run pattern as FfmpegEffect: a new instance per completion,
        // with the captured state and requester.
        return new FfmpegLoader(licenseText, requester, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((FfmpegLoader) create(scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // The value is read only once, so text that arrives later is not seen unless the effect is
        // started again.
        Object text = licenseText.getValue();
        // Null, a non-string, or an empty string such as the one a failed read leaves all keep
        // focus where it is.
        if (text instanceof String && !((String) text).isEmpty()) {
            requester.focus();
        }
        return kotlin.Unit.INSTANCE;
    }
}
