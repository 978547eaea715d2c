package unnamed;

/** A dialog's confirm button: kind 8 passes the passphrase state's text to the save callback. */
public final class SaveHandler implements Provider3 {
    private final Object onSave;
    private final Object state;
    private final byte kind;

    public SaveHandler(Object onSave, Object state, byte kind) {
        this.onSave = onSave;
        this.state = state;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke() {
        if (kind != 8) throw new IllegalStateException("SaveHandler kind " + kind);
        ((kotlin.jvm.functions.Function1<Object, Object>) onSave).invoke(((ReadableState) state).getValue());
        return kotlin.Unit.INSTANCE;
    }
}
