/*
 * A two-argument callback that renders content with a stored handler and two flags. It takes the
 * composer from the first argument, only null-checks the second, and returns the unit value.
 */
package unnamed;

public final class ConfiguredInvoker implements PairFunction {
    public final ScreenState handler;
    public final boolean verbose;
    public final boolean strict;

    public ConfiguredInvoker(ScreenState handler, boolean verbose, boolean strict, int flags) {
        this.handler = handler;
        this.verbose = verbose;
        this.strict = strict;
    }

    @Override // unnamed.PairFunction
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).getClass();
        // The changed bits are always derived from the constant 1, not from the integer argument.
        int changed = ChangedBits.updateFlags(1);
        ContentRenderer.render(this.handler, this.verbose, this.strict, composer, changed);
        return UnitValue.INSTANCE;
    }
}
