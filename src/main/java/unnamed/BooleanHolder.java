/*
 * Wraps one boolean as a ValueHolder, and getValue returns it boxed as a Boolean.
 */
package unnamed;

public final class BooleanHolder implements ValueHolder
{
    public final boolean value;
    
    public BooleanHolder(final boolean value) {
        this.value = value;
    }
    
    @Override
    public final Object getValue() {
        return this.value;
    }
}
