/*
 * Carries one scheme's initialization payload (UUID, optional MIME type, license URL and raw
 * bytes) and moves it across Android parcels. writeToParcel and the Parcel constructor must keep
 * the same field order. equals and a cached hashCode compare instances by content.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

public final class SchemeInitData implements Parcelable {
    public static final Parcelable.Creator<SchemeInitData> CREATOR = new SchemeInitDataCreator((byte)2);
    public final String mimeType;
    public final String licenseUrl;
    public int cachedHash;
    public final byte[] data;
    public final UUID schemeUuid;

    public SchemeInitData(Parcel in) {
        // Reads the UUID halves in the order writeToParcel writes them: most significant bits
        // first, then least.
        UUID uuid = new UUID(in.readLong(), in.readLong());
        this.schemeUuid = uuid;
        this.mimeType = in.readString();
        String secondText = in.readString();
        String defaultValue = HashUtils.DEFAULT;
        this.licenseUrl = secondText;
        this.data = in.createByteArray();
    }

    public SchemeInitData(UUID schemeUuid, String mimeType, String licenseUrl, byte[] data) {
        // schemeUuid and licenseUrl must be non-null, since getClass throws NullPointerException
        // otherwise; mimeType and data may be null.
        schemeUuid.getClass();
        this.schemeUuid = schemeUuid;
        this.mimeType = mimeType;
        licenseUrl.getClass();
        this.licenseUrl = UrlCodec.normalize(licenseUrl);
        this.data = data;
    }

    public final boolean matchesUuid(UUID uuid) {
        // An instance holding ClearKeyUuid.ANY_SCHEME matches every UUID passed in; otherwise the
        // two UUIDs must be equal.
        boolean matchesAny = ClearKeyUuid.ANY_SCHEME.equals(this.schemeUuid);
        return matchesAny || uuid.equals(this.schemeUuid);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean sameType = obj instanceof SchemeInitData;
        if (!sameType) {
            return false;
        } else {
            boolean equal;
            if (obj == this) {
                equal = true;
            } else {
                SchemeInitData other = (SchemeInitData)obj;
                // Byte arrays are compared by content, and a null mimeType or licenseUrl equals
                // only another null.
                equal = Objects.equals(this.mimeType, other.mimeType) && Objects.equals(this.licenseUrl, other.licenseUrl) && Objects.equals(this.schemeUuid, other.schemeUuid) && Arrays.equals(this.data, other.data);
            }

            return equal;
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.cachedHash;
        // Zero means not yet computed, so a hash that itself comes out as 0 is computed again on
        // each call.
        if (hash == 0) {
            int uuidHash = this.schemeUuid.hashCode() * 31;
            String mimeType = this.mimeType;
            int mimeHash = mimeType == null ? 0 : mimeType.hashCode();
            int combined = HashCombiner.combine((uuidHash + mimeHash) * 31, 31, this.licenseUrl);
            hash = Arrays.hashCode(this.data) + combined;
            this.cachedHash = hash;
        }

        return hash;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        UUID uuid = this.schemeUuid;
        dest.writeLong(uuid.getMostSignificantBits());
        dest.writeLong(uuid.getLeastSignificantBits());
        dest.writeString(this.mimeType);
        dest.writeString(this.licenseUrl);
        dest.writeByteArray(this.data);
    }
}
