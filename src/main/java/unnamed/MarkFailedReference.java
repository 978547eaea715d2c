/*
 * A bound function reference that calls dismissMarkFailed. It casts the receiver to the holder
 * type that matches its kind and always returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReference;

/**
 * The "could not mark as watched" dialog's OK: dismissMarkFailed() on its holder. Kind 10 the series
 * detail (PlaybackSyncViewModel), 15 the VOD card menu (VodCardMenuTarget), 21 the home card menu
 * (HomeCardMenuHostState, ActionDispatcher3's case 21).
 */
public final class MarkFailedReference extends FunctionReference implements Provider {
    public final byte kind;

    public MarkFailedReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 10: ((PlaybackSyncViewModel) receiver).dismissMarkFailed(); break;
            case 15: ((VodCardMenuTarget) receiver).dismissMarkFailed(); break;
            // Every kind other than 10 and 15, not only 21, lands here. A receiver of another type
            // throws ClassCastException at this cast.
            default: ((HomeCardMenuHostState) receiver).dismissMarkFailed(); break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
