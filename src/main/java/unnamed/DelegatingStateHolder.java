/*
 * Forwards reads and writes of the value straight to the wrapped holder and keeps no value of its
 * own, adding only the scope context it was built with, which it reports as its owner.
 */
package unnamed;

public final class DelegatingStateHolder implements ValueHolder3, ContextOwner {
    public final ValueHolder3 delegate;
    public final ScopeContext owner;

    public DelegatingStateHolder(ValueHolder3 valueHolder3, ScopeContext scopeContext) {
        this.delegate = valueHolder3;
        this.owner = scopeContext;
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }

    @Override
    public final ScopeContext getOwner() {
        return this.owner;
    }

    @Override
    public final void setValue(Object value) {
        this.delegate.setValue(value);
    }
}
