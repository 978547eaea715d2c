/*
 * Holds an optional bundle fixed at construction; the no-argument constructor leaves it null.
 */
package unnamed;

/** Base of the bundle holders (EmptyBundleHolder): built empty or with a bundle. */
public abstract class BundleHolderBase {
    public final BundleData bundle;

    public BundleHolderBase() {
        this.bundle = null;
    }

    public BundleHolderBase(BundleData bundle) {
        this.bundle = bundle;
    }
}
