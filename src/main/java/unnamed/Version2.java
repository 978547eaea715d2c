/*
 * Value class of three ints compared field by field; toString joins them with dots, so (1, 4, 0)
 * prints "1.4.0".
 */
package unnamed;

// Major.minor.patch version triple.
public final class Version2 {

    public final int major;
    public final int minor;

    public final int patch;


    public Version2(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof Version2)) return false;
        if (this.major != ((Version2) object).major) return false;
        if (this.minor != ((Version2) object).minor) return false;
        if (this.patch != ((Version2) object).patch) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from major times 31, mixes in minor with SqlBuilderFactory.hashMix and adds patch
        // last.
        int a = Integer.hashCode(major) * 31;
        a = SqlBuilderFactory.hashMix(minor, a, 31);
        return Integer.hashCode(patch) + a;
    }

    @Override
    public final String toString() {
        return major + "." + minor + "." + patch;
    }

}
