/*
 * Collects three boolean flags in public fields, then passes the builder itself to FeatureFlags.
 */
package unnamed;

/** Builds FeatureFlags; every flag starts false. */
public final class FeatureFlagsBuilder {
    public boolean strictMode;
    public boolean verbose;
    public boolean cacheable;

    public FeatureFlags build() {
        return new FeatureFlags(this);
    }
}
