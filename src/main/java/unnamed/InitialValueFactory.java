/*
 * invoke supports only kind 8, for which it returns a new mutable state holding null. Any other
 * kind throws IllegalStateException with the kind in its message.
 */
package unnamed;

/**
 * rememberSaveable initialisers of the Live screen. Kind 8: the pending channel id (the channel
 * to open once the list shows it), starting empty.
 */
public final class InitialValueFactory implements Provider3 {
    private final byte kind;

    public InitialValueFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 8) {
            return StateFactory.mutableStateOf(null);
        }
        throw new IllegalStateException("InitialValueFactory kind " + kind);
    }
}
