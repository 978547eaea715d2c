/*
 * A final BundleHolderBase that adds nothing; both constructors defer to the base class.
 */
package unnamed;

public final class EmptyBundleHolder extends BundleHolderBase {

    public EmptyBundleHolder() {
    }

    public EmptyBundleHolder(BundleData bundle) {
        super(bundle);
    }
}
