/*
 * A LaunchedEffect body that either moves focus or does nothing. The first constructor sets kind 0
 * and keeps a focus requester. The second stores a list state and a callback under the given kind.
 * copy rebuilds the instance with the same fields for each new completion. run acts only when kind
 * is 0 and requestFocus is true, passing the target to LiveEffectOps.requestFocus. Every other
 * combination returns Unit at once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Launched effects of the Live columns. The focus effect (CategoryColumn): when asked, the category
 * list takes the focus once it is laid out. Kind 28 (ChannelColumn, keyed on the list and its
 * pages): the back-to-groups watcher, whose steps no file describes; it ends at once.
 */
public final class SuspendEffect extends LiveBlock {
    private final boolean requestFocus;
    private final Object target;
    private final Object callback;
    private final byte kind;

    public SuspendEffect(boolean requestFocus, Tint focusRequester, Continuation completion) {
        super(completion);
        this.requestFocus = requestFocus;
        this.target = focusRequester;
        this.callback = null;
        this.kind = 0;
    }

    public SuspendEffect(ListState listState, DatabaseTask onBackToGroups, Continuation completion, byte kind) {
        super(completion);
        this.requestFocus = false;
        this.target = listState;
        this.callback = onBackToGroups;
        this.kind = kind;
    }

    private SuspendEffect(boolean requestFocus, Object target, Object callback, byte kind, Continuation completion) {
        super(completion);
        this.requestFocus = requestFocus;
        this.target = target;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    protected LiveBlock copy(Continuation completion) {
        // The private constructor lets copy keep kind and callback exactly as they were.
        return new SuspendEffect(requestFocus, target, callback, kind, completion);
    }

    @Override
    protected Object run(Continuation continuation) {
        // An instance made by the second constructor never requests focus, because that
        // constructor sets requestFocus to false even when kind is 0.
        if (kind == 0 && requestFocus) {
            return LiveEffectOps.requestFocus(target, continuation);
        }
        return Unit.INSTANCE;
    }
}
