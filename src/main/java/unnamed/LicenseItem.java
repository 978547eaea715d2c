/*
 * Holds one component's name, version, license and details as final strings; the constructor
 * stores them as given, nulls included, without checks.
 */
package unnamed;

/** One open-source component on the licenses screen. */
public final class LicenseItem {
    public final String name;
    public final String version;
    public final String license;
    public final String details;

    public LicenseItem(String name, String version, String license, String details) {
        this.name = name;
        this.version = version;
        this.license = license;
        this.details = details;
    }
}
