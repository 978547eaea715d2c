/*
 * Makes a Modifier2 from a single Wrapper element passed to the base constructor.
 */
package unnamed;

/** A Modifier2 of one element. */
public final class WrapperModifier extends Modifier2 {
    public WrapperModifier(Wrapper wrapper) { super(wrapper); }
}
