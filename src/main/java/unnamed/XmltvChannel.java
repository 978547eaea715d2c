/*
 * A value type for one listed channel. The id is required; the display name and icon URL may be
 * null. Equality, hashing and text form cover all three fields.
 */
package unnamed;

// A channel entry from an XMLTV listing.
public final class XmltvChannel {
    public final String channelId;
    public final String displayName;
    public final String iconUrl;

    public XmltvChannel(String channelId, String displayName, String iconUrl) {
        // getClass throws NullPointerException for a null id; the name and URL are stored without
        // a check.
        channelId.getClass();
        this.channelId = channelId;
        this.displayName = displayName;
        this.iconUrl = iconUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof XmltvChannel)) {
            return false;
        }
        XmltvChannel xmltvChannel = (XmltvChannel) obj;
        // safeEquals compares the fields id first and handles the nullable name and URL.
        if (!(CollectionsKt.safeEquals(this.channelId, xmltvChannel.channelId))) {
            return false;
        }
        if (!(CollectionsKt.safeEquals(this.displayName, xmltvChannel.displayName))) {
            return false;
        }
        return (CollectionsKt.safeEquals(this.iconUrl, xmltvChannel.iconUrl));
    }

    @Override
    public final int hashCode() {
        // The hash starts from the id's hash, and each nullable field counts as 0 when absent.
        // Example: an id hash of 5 with a null name and a null icon gives (5*31+0)*31+0 = 4805.
        int result = this.channelId.hashCode();
        String dname = this.displayName;
        int dname_h = dname == null ? 0 : dname.hashCode();
        result = result * 31 + dname_h;
        String iconUrl = this.iconUrl;
        int icon_h = iconUrl == null ? 0 : iconUrl.hashCode();
        return result * 31 + icon_h;
    }

    @Override
    public final String toString() {
        return "XmltvChannel(id=" + this.channelId + ", displayName=" + this.displayName + ", iconUrl=" + this.iconUrl + ")";
    }
}
