/*
 * A suspend block that asks its focus requester to take focus and returns Unit. The kind argument
 * is accepted but never stored, so every kind runs the same body, and create rebuilds the block
 * from the requester alone. The coroutine path through invokeSuspend goes via request, which
 * tolerates a detached requester, while K calls requestFocus directly.
 */
package unnamed;

/**
 * A first-focus effect (LaunchedEffect block): moves focus to its requester. The A/V menu builds it
 * with the requester alone; the settings screen's dialogs with (requester, completion, kind) (kinds
 * 22 to 26, all the same body; SettingsComposables' text and rename dialogs 27 and 8, SuspendAction2's
 * kinds). MenuAction and ListAction are the card menu's and version list's.
 */
public class FocusRequestEffect extends SuspendBlock implements kg2, SuspendFunction2 {
    private final FocusRequester requester;

    public FocusRequestEffect(oc2 requester) {
        super(2, null);
        this.requester = requester;
    }

    /**
     * SuspendAction2's kinds 2 and 9 (the episodes panel's and the add-profile dialog's first pass):
     * the remembered target focuses when it is a requester; anything else is left alone.
     */
    public FocusRequestEffect(Object target, kotlin.coroutines.Continuation completion, byte kind) {
        // Any non-requester target becomes null here, and both K and request skip a null
        // requester.
        this(target instanceof FocusRequester ? (FocusRequester) target : null, completion, kind);
    }

    public FocusRequestEffect(FocusRequester requester, kotlin.coroutines.Continuation completion, byte kind) {
        super(2, completion);
        this.requester = requester;
    }

    @Override
    public Object K(Object scope, Object continuation) {
        if (requester != null) requester.requestFocus();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Kind 0 is passed only because the constructor needs one; it has no effect.
        return new FocusRequestEffect(requester, completion, (byte) 0);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return request(requester);
    }

    /** Moves focus to the requester (SuspendAction2's kinds 8 and 27 too); anything else is left alone. */
    public static Object request(Object requester) {
        try {
            // The instanceof test also rejects null, so a missing requester does nothing.
            if (requester instanceof FocusRequester) ((FocusRequester) requester).requestFocus();
        } catch (IllegalStateException notAttached) {
            // the requester's node left the composition before the effect ran
        }
        return kotlin.Unit.INSTANCE;
    }
}
