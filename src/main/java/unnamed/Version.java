/*
 * Components are range-checked on construction, throwing IllegalArgumentException otherwise, and
 * equals, hashCode and compareTo all use the packed int.
 */
package unnamed;

// Version of three components in 0..255, packed into one int for comparison
public final class Version implements Comparable {
    public final byte major;
    public final byte minor;
    public final byte patch;

    public final int packedValue;

    public Version(int major, int minor, int patch) {
        this.major = (byte) major;
        this.minor = (byte) minor;
        this.patch = (byte) patch;

        if (major < 0 || major >= 256 || minor < 0 || minor >= 256 || patch < 0 || patch >= 256) {
            throw new IllegalArgumentException("Version components are out of range: " + major + "." + minor + "." + patch);
        }

        // e.g. 2.4.21 packs to 2*65536 + 4*256 + 21 = 132117, so major outweighs minor, which
        // outweighs patch.
        this.packedValue = (major << 16) + (minor << 8) + patch;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Version)) {
            other = null;
        }
        return other != null && this.packedValue == ((Version) other).packedValue;
    }

    @Override
    public int hashCode() {
        return this.packedValue;
    }

    @Override
    public String toString() {
        return ((int) this.major) + "." + ((int) this.minor) + "." + ((int) this.patch);
    }

    @Override
    public int compareTo(Object object) {
        Version other = (Version) object;
        // Subtraction cannot overflow since packed values lie in 0..16777215; a negative result
        // means this version is lower, and a non-Version argument throws ClassCastException.
        return this.packedValue - other.packedValue;
    }

    static {
        new Version(2, 4, 21);
    }
}
