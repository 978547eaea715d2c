/*
 * Declares a single override-generation call taking a name, two member collections, a class
 * reference and a strategy.
 */
package unnamed;

/** kotlin-reflect's OverridingUtil: generates the fake overrides of a class's members. */
public interface ResolveCollector {
    void generateOverrides(ResolveContext name, java.util.Collection membersFromSupertypes, java.util.Collection membersFromCurrent, PackageFragmentRef classDescriptor, OverrideCollector strategy);
}
