/*
 * Predicate deciding whether a PackageFragmentRef and rl1 pair is accepted.
 */
package unnamed;

public interface ItemFilter {
    public abstract boolean accepts(PackageFragmentRef fileClass, rl1 classCallable);
}
