package unnamed;

/** The bundle a BundleHolderBase is built with (no members are called). */
public interface BundleData {
}
