/*
 * Produces a value on each get() call by passing one of the holder's fields to the shared
 * ValueResolver: kind 0 uses first, and any other kind uses second.
 */
package unnamed;

public final class ValueSupplier implements Provider3 {
    public final byte kind;
    public final ValueHolder holder;

    public ValueSupplier(ValueHolder holder, byte kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override // unnamed.Provider3
    public final Object get() {
        switch (this.kind) {
            case 0:
                return ValueResolver.shared.resolve(this.holder.first);
            default:
                return ValueResolver.shared.resolve(this.holder.second);
        }
    }
}
