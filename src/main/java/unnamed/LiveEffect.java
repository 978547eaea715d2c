package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Launched effects of LiveScreen. Kind 6 (keyed on initialChannelId): a channel the screen was
 * opened with (a deep link) becomes the pending channel, which is opened once the list shows it.
 */
public final class LiveEffect extends SuspendBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final Long initialChannelId;
    private final ValueHolder pendingChannel;
    private final byte kind;

    public LiveEffect(Long initialChannelId, ValueHolder pendingChannel, Continuation completion, byte kind) {
        super(2, completion);
        this.initialChannelId = initialChannelId;
        this.pendingChannel = pendingChannel;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new LiveEffect(initialChannelId, pendingChannel, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((LiveEffect) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        if (kind != 6) {
            throw new IllegalStateException("LiveEffect kind " + kind);
        }
        if (initialChannelId != null) {
            ((ValueHolder3) pendingChannel).setValue(initialChannelId);
        }
        return Unit.INSTANCE;
    }
}
