/*
 * A confirm action for dialogs. It reads the current text from one or two state holders and hands
 * it to the save callback, whose arity depends on kind.
 */
package unnamed;

/**
 * A dialog's confirm button: kind 8 passes the passphrase state's text to the save callback; kind 11
 * (the PIN dialog's Save) passes the current and the new PIN states' texts.
 */
public final class SaveHandler implements Provider3 {
    private final Object onSave;
    private final Object state;
    private final Object second;
    private final byte kind;

    public SaveHandler(Object onSave, Object state, byte kind) {
        this(onSave, state, null, kind);
    }

    public SaveHandler(Object onSave, Object state, Object second, byte kind) {
        this.onSave = onSave;
        this.state = state;
        this.second = second;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke() {
        // Kind 11 reads second, so it must be built with the four-argument constructor; the
        // three-argument one leaves second null.
        if (kind == 11) {
            ((kotlin.jvm.functions.Function2<Object, Object, Object>) onSave).invoke(((ValueHolder) state).getValue(), ((ValueHolder) second).getValue());
            return kotlin.Unit.INSTANCE;
        }
        // Any kind other than 8 or 11 fails here, when clicked, not when the handler is built.
        if (kind != 8) throw new IllegalStateException("SaveHandler kind " + kind);
        ((kotlin.jvm.functions.Function1<Object, Object>) onSave).invoke(((ReadableState) state).getValue());
        return kotlin.Unit.INSTANCE;
    }
}
