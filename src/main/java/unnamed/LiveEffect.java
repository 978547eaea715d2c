/*
 * Runs one of two effect bodies chosen by kind, each in a fresh copy that create makes for every
 * launch. Kind 6 copies the initial channel id into the pending-channel holder. Kind 5 reads the
 * current UI state and may send a group reset event. Neither body suspends, and any other kind
 * throws when run.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Launched effects of LiveScreen. Kind 6 (keyed on initialChannelId): a channel the screen was
 * opened with (a deep link) becomes the pending channel, which is opened once the list shows it.
 * Kind 5 (keyed on the recent count and the selected key): a selected special category that has
 * emptied (recent cleared, nothing hidden or with catch-up any more) falls back to all channels.
 */
public final class LiveEffect extends SuspendBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final Long initialChannelId;
    private final ValueHolder pendingChannel;
    private final byte kind;
    private ComposableFunction2 onEvent;
    private ValueHolder3 uiState;

    public LiveEffect(Long initialChannelId, ValueHolder pendingChannel, Continuation completion, byte kind) {
        super(2, completion);
        this.initialChannelId = initialChannelId;
        this.pendingChannel = pendingChannel;
        this.kind = kind;
    }

    /**
     * Kind 5's constructor: the kind-6 fields stay null, and onEvent and uiState are set after the
     * delegating call.
     */
    public LiveEffect(ComposableFunction2 onEvent, ValueHolder3 uiState, Continuation completion, byte kind) {
        this((Long) null, null, completion, kind);
        this.onEvent = onEvent;
        this.uiState = uiState;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // create must pick the constructor that matches the kind, because each kind's fields are
        // set only by its own constructor; any other kind is copied with the kind-6 fields.
        return kind == 5 ? new LiveEffect(onEvent, uiState, completion, kind) : new LiveEffect(initialChannelId, pendingChannel, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((LiveEffect) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        if (kind == 5) {
            LiveUiState state = (LiveUiState) uiState.getValue();
            String key = state.selectedGroupKey;
            // For example, key "__hidden__" with hiddenCount 0 sends GroupSelected(null), while
            // "__hidden__" with 3, or any other key, sends nothing.
            if (("__recent__".equals(key) && state.recentCount == 0) || ("__hidden__".equals(key) && state.hiddenCount == 0)
                    || ("__catchup__".equals(key) && state.catchupCount == 0)) {
                LiveScreenActions.send(onEvent, new GroupSelected(null));
            }
            return Unit.INSTANCE;
        }
        if (kind != 6) {
            throw new IllegalStateException("LiveEffect kind " + kind);
        }
        // A null id leaves the pending channel as it was.
        if (initialChannelId != null) {
            ((ValueHolder3) pendingChannel).setValue(initialChannelId);
        }
        return Unit.INSTANCE;
    }
}
