/*
 * Handles a pointer-input scope in one of three ways chosen by kind; first and second hold that
 * kind's collaborators. Each branch hands its work to a suspending helper. If the helper suspends,
 * the coroutine-suspended marker is passed back unchanged; otherwise the result is m88.a.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final byte kind;
    public final Object first;
    public final Object second;

    public PointerInputHandler(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(xv5 $this$detectTapGestures, k41 $completion) {
        byte kind = this.kind;
        Object unit = m88.a;
        e61 suspended = e61.COROUTINE_SUSPENDED;
        Object outcome;
        switch(kind) {
            case 0:
                SwipeState swipeState = (SwipeState)this.first;
                // Only an open swipe state starts the producer; any other value returns at once
                // without touching the pointer scope.
                if (swipeState.getValue() == SwipeValue.Open) {
                    ChannelFlowProducer producer = new ChannelFlowProducer(swipeState, (ScopeHolder)this.second, null);
                    Object executed = ((PointerInputScopeImpl)$this$detectTapGestures).execute(producer, $completion);
                    if (executed == suspended) {
                        return executed;
                    }
                }

                return unit;
            case 1:
                Object scoped = CoroutineScopes.runScoped(new ScopedBlock($this$detectTapGestures, (ScopeTarget)this.first, (PayloadHolder)this.second, null, (byte)0), $completion);
                // Any non-suspended result from runScoped is replaced by m88.a, so the block's own
                // value never reaches the caller.
                if (scoped != suspended) {
                    scoped = unit;
                }

                outcome = scoped;
                break;
            default:
                Object launched = ParallelScope.launchAll($this$detectTapGestures, null, null, new PlaybackTask((ClosableGuard)this.first, (PlaybackActions)this.second, (byte)7), $completion, 7);
                if (launched == suspended) {
                    return launched;
                }

                outcome = unit;
        }

        return outcome;
    }
}
