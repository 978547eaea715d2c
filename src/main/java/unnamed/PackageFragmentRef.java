/*
 * Exposes only the constructor collection; callers read nothing else through this type.
 */
package unnamed;

/** kotlin-reflect's ClassDescriptor as DescriptorResolverUtils reads it: its constructors. */
public interface PackageFragmentRef {
    java.util.Collection getConstructors();
}
