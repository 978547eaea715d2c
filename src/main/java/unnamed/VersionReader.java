/*
 * Keeps the array it is given as it is, without copying or checking it.
 */
package unnamed;

/** A @Metadata mv array read as a version (kept, not inspected). */
public final class VersionReader {
    public final int[] version;

    public VersionReader(int[] version) { this.version = version; }
}
