/*
 * A coroutine body that asks for focus once per launch and returns Unit without suspending. create
 * copies key, requester and kind into a fresh instance for each run, and invoke and K both create
 * one and start it at once. kind picks what happens: 8 indexes the requester list with the state's
 * focused field, 4 waits for the next frame when the list has items, and any other kind focuses
 * when the key is non-null. Every requestFocus call is wrapped, so anything it throws is dropped
 * instead of ending the effect with an error.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A dialog's LaunchedEffect keyed on what it shows: moves focus to the requester once there is
 * something to focus. Kind 5 (the category PIN dialog, keyed on its lock flag): whenever the flag is
 * non-null, false included. Kind 4 (the archive list, keyed on its items): when the list is
 * non-empty, on the next frame (its lazy rows are laid out then). Kind 8 (the jump-to-time dialog, keyed on its request key): the key is the dialog's
 * requesters and the requester its JumpToTimeState, whose focused field takes the focus. A requester
 * not yet attached is ignored. DirectUpdateCoroutine's cases 5, 4 and 8 (that file is still on the
 * list) hand their bodies to this class, so they stand once.
 */
public final class KeyedFocusEffect extends SuspendBlock implements Function2<Object, Object, Object>, kg2 {
    public final Object key;
    public final Object requester;
    public final byte kind;

    public KeyedFocusEffect(Object key, Object requester, Continuation completion, byte kind) {
        // The 2 is the block's arity, matching invoke's two arguments.
        super(2, completion);
        this.key = key;
        this.requester = requester;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new KeyedFocusEffect(key, requester, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The scope argument is not read; the new instance starts with Unit as its result.
        return ((KeyedFocusEffect) create(scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /** As ScreenComposable casts its effect (kg2). */
    @Override
    public Object K(Object scope, Object completion) {
        return invoke(scope, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // throwOnFailure rethrows only a failed result. This body never suspends, so it always
        // starts from the Unit passed in by invoke.
        kotlin.ResultKt.throwOnFailure(result);
        // For example, with state.index 3 the fourth requester, the first minute digit, gets
        // focus. JumpToTimeState keeps index within 0..5.
        if (kind == 8) {
            try {
                ((FocusRequester) ((List) key).get(((JumpToTimeState) requester).index)).requestFocus();
            } catch (Throwable ignored) {
            }
            return kotlin.Unit.INSTANCE;
        }
        if (kind == 4) {
            // The archive list's rows are laid out after this frame: its first row takes the focus on the next one.
            if (!((List) key).isEmpty()) {
                // The callback runs on the next frame, after this frame's layout has attached the
                // rows. Only the list's emptiness is checked now; the list is not checked again
                // inside the callback.
                android.view.Choreographer.getInstance().postFrameCallback(frameTimeNanos -> {
                    try {
                        ((FocusRequester) requester).requestFocus();
                    } catch (Throwable ignored) {
                    }
                });
            }
            return kotlin.Unit.INSTANCE;
        }
        // Only null counts as absent, so a lock flag of false still moves focus.
        boolean present = key != null;
        if (present) {
            try {
                ((FocusRequester) requester).requestFocus();
            } catch (Throwable ignored) {
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
