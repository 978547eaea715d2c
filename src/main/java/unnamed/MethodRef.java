/*
 * Dispatches a single argument to the onEvent method of the bound receiver, choosing by kind.
 */
package unnamed;

import kotlin.Unit;

/**
 * One-argument bound method references: kind 5 the radio screen's ViewModelHolder::onEvent, kind 12
 * the settings screen's SettingsViewModel::onEvent (equal for the same receiver, so a remembered
 * handle stays stable across recompositions).
 */
public final class MethodRef extends FunctionRef implements UnaryCallback, FunctionHandle, DatabaseTask {
    public MethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags, kind);
    }

    @Override
    public Object invoke(Object value) {
        // Only kind 12 goes to SettingsViewModel; every other kind, 5 included, is treated as
        // ViewModelHolder, and a receiver or value of another type throws ClassCastException.
        if (kind == 12) {
            ((SettingsViewModel) this.receiver).onEvent((SettingsEvent) value);
        } else {
            ((ViewModelHolder) this.receiver).onEvent((RadioEvent) value);
        }
        // Returns Unit so the reference fits a function type that returns Unit.
        return Unit.INSTANCE;
    }
}
