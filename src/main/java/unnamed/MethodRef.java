package unnamed;

import kotlin.Unit;

/**
 * The settings screen's bound reference to SettingsViewModel::onEvent (kind 12): equal for the same
 * receiver, so a remembered handle stays stable across recompositions.
 */
public final class MethodRef implements FunctionHandle, DatabaseTask {
    private final Object receiver;
    private final String name;

    public MethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        this.receiver = receiver;
        this.name = name;
    }

    @Override
    public Object invoke(Object event) {
        ((SettingsViewModel) receiver).onEvent((SettingsEvent) event);
        return Unit.INSTANCE;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MethodRef && ((MethodRef) o).receiver == receiver && ((MethodRef) o).name.equals(name);
    }

    @Override
    public int hashCode() { return System.identityHashCode(receiver) * 31 + name.hashCode(); }
}
