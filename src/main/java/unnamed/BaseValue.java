/*
 * Base for constant holders, where each subclass returns its held value.
 */
package unnamed;

/**
 * A boxed constant (IntValue): getValue returns the held value.
 */
public abstract class BaseValue {
    public abstract Object getValue();
}
