/*
 * Passes a wrapped Compose object to ComposeValue and adds no state of its own.
 */
package unnamed;

/** A row measure policy under the name the sports card keeps it in. */
public final class ColorFilter extends ComposeValue {
    public ColorFilter(Object real) { super(real); }
}
