/*
 * Runs one Live-screen dialog callback, chosen by kind, each time it is invoked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The Live screen's dialog callbacks, each sending one intent to the bound onEvent
 * (PlayerCommandHandler kind 15). Kind 3: the quick menu closes (ChannelMenuDismissed). The
 * dialogs whose states are plain view-model states (LiveScreenActions.close): 4 the versions dialog,
 * 6 the category PIN prompt, 7 the refresh dialog, 8 the archive dialog; 5 the PIN prompt's confirm
 * (LiveCategoryUnlock).
 */
public final class EventLambda implements Provider3 {
    private final ComposableFunction2 onEvent;
    private final byte kind;

    public EventLambda(ComposableFunction2 onEvent, byte kind) {
        this.onEvent = onEvent;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kind 5 is tested before the 4-to-8 range; otherwise the PIN confirm would be routed to
        // close like the other dialogs.
        if (kind == 5) {
            LiveCategoryUnlock.confirm(LiveScreenActions.viewModel(onEvent));
            return Unit.INSTANCE;
        }
        if (kind >= 4 && kind <= 8) {
            LiveScreenActions.close(onEvent, kind);
            return Unit.INSTANCE;
        }
        // A kind outside 3 to 8 fails only when the callback runs, not when it is built.
        if (kind != 3) {
            throw new IllegalStateException("EventLambda kind " + kind);
        }
        ((Function1) (Object) onEvent).invoke(ChannelMenuDismissed.INSTANCE);
        return Unit.INSTANCE;
    }
}
