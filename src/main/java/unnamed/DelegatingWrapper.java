/*
 * Exposes a lazily resolved delegate as a ValueSource by forwarding getCurrent and getValue to it.
 * A delegate that is not a ValueSource makes the casts throw.
 */
package unnamed;

public final class DelegatingWrapper extends LazyKClassDelegate implements ValueSource {
    public DelegatingWrapper(KClassHolder holder) {
        super(holder);
    }

    @Override
    public ValueSnapshot getCurrent() {
        return ((ValueSource)this.getDelegate()).getCurrent();
    }

    @Override
    public Object getValue() {
        return ((ValueSource)this.getDelegate()).getValue();
    }
}
