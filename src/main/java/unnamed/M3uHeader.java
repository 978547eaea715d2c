/*
 * Immutable value holding two optional URL strings, with equality, hashing and text form all built
 * from both fields.
 */
package unnamed;

public final class M3uHeader {
    public final String tvgUrl;
    public final String logoBaseUrl;

    public M3uHeader(String tvgUrl, String logoBaseUrl) {
        this.tvgUrl = tvgUrl;
        this.logoBaseUrl = logoBaseUrl;
    }

    /** The EPG (XMLTV) URL from url-tvg / x-tvg-url. */
    public final String getEpgUrl() {
        return this.tvgUrl;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof M3uHeader)) {
            return false;
        }
        M3uHeader other = (M3uHeader) o;
        // Both fields are compared through safeEquals, and both must match.
        if (ObfuscatedStateHelpers.safeEquals(this.tvgUrl, other.tvgUrl)) {
            if (ObfuscatedStateHelpers.safeEquals(this.logoBaseUrl, other.logoBaseUrl)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String tvgUrl = this.tvgUrl;
        // Null fields hash as 0 and the first field is scaled by 31. Two null fields give 0;
        // tvgUrl "a" (hash 97) with a null logoBaseUrl gives 3007.
        int hashCode = (tvgUrl == null ? 0 : tvgUrl.hashCode()) * 31;
        String logoBaseUrl = this.logoBaseUrl;
        return hashCode + (logoBaseUrl != null ? logoBaseUrl.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String tvgUrl = this.tvgUrl;
        return "M3uHeader(tvgUrl=" + tvgUrl + ", logoBaseUrl=" + this.logoBaseUrl + ")";
    }
}
