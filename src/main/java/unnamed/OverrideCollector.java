/*
 * Holds the inputs of one override resolution pass: where lookups are reported, a LinkedHashSet
 * collecting resolved members in insertion order without duplicates, and whether the context is
 * static.
 */
package unnamed;

/** The OverridingStrategy of DescriptorResolverUtils.resolveOverrides: collects the resolved members into result. */
public final class OverrideCollector {
    public final LookupTracker errorReporter;
    public final java.util.LinkedHashSet result;
    public final boolean isStaticContext;

    public OverrideCollector(LookupTracker errorReporter, java.util.LinkedHashSet result, boolean isStaticContext) {
        this.errorReporter = errorReporter;
        this.result = result;
        this.isStaticContext = isStaticContext;
    }
}
