package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The Live dialogs' focus effects: kind 4 (the archive list) focuses the first row when the list is
 * non-empty; kind 5 (the category PIN prompt) focuses the confirm button once the lock state is
 * known (a non-null flag, false included). A requester not attached yet is left alone. Moved from
 * DirectUpdateCoroutine's cases 4 and 5, which hand their run to this class.
 */
public final class DialogFocusEffect extends SuspendBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final Object primary;
    private final Object secondary;
    private final byte kind;

    public DialogFocusEffect(Object primary, Object secondary, Continuation completion, byte kind) {
        super(2, completion);
        this.primary = primary;
        this.secondary = secondary;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new DialogFocusEffect(primary, secondary, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((DialogFocusEffect) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        boolean run = kind == 4 ? !((List) primary).isEmpty() : primary != null;
        if (run) {
            LiveEffectOps.focusNow(secondary);
        }
        return Unit.INSTANCE;
    }
}
