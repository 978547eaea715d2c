package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The Live screen's dialog callbacks, each sending one intent to the bound onEvent
 * (PlayerCommandHandler kind 15). Kind 3: the quick menu closes (ChannelMenuDismissed).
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
        if (kind != 3) {
            throw new IllegalStateException("EventLambda kind " + kind);
        }
        ((Function1) (Object) onEvent).invoke(ChannelMenuDismissed.INSTANCE);
        return Unit.INSTANCE;
    }
}
