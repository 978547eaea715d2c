/*
 * Parcelable set of DRM scheme data: a scheme type plus an array of SchemeInitData, which the
 * varargs constructor sorts with this object's own compare. equals compares the type and the
 * arrays element by element, so stored order matters; hashCode matches and is cached. The Parcel
 * constructor keeps the order it reads, the order writeToParcel wrote.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;
import java.util.UUID;

public final class DrmInitData implements Comparator, Parcelable {
    public static final Parcelable.Creator<DrmInitData> CREATOR = new ParcelCreators((byte) 1);

    public int cachedHashCode;
    public final int schemeDataCount;
    public final String schemeType;
    public final SchemeInitData[] schemeDatas;

    public DrmInitData(Parcel parcel) {
        this.schemeType = parcel.readString();
        SchemeInitData[] schemeInitDataArr = (SchemeInitData[]) parcel.createTypedArray(SchemeInitData.CREATOR);
        String str = PlatformUtil.DEVICE_INFO;
        this.schemeDatas = schemeInitDataArr;
        this.schemeDataCount = schemeInitDataArr.length;
    }

    public final DrmInitData copyWithSchemeType(String str) {
        // Returns this when the types match, including both null; otherwise the new object shares
        // this array without cloning and sorts it again.
        return Objects.equals(this.schemeType, str) ? this : new DrmInitData(str, false, this.schemeDatas);
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        SchemeInitData schemeInitData = (SchemeInitData) obj;
        SchemeInitData schemeInitData2 = (SchemeInitData) obj2;
        UUID uuid = MediaConstants.UUID_NIL;
        // Example: a nil first UUID with a nil second gives 0, with a non-nil second gives 1,
        // placing it later; a non-nil first falls back to UUID.compareTo.
        return uuid.equals(schemeInitData.schemeUuid) ? uuid.equals(schemeInitData2.schemeUuid) ? 0 : 1 : schemeInitData.schemeUuid.compareTo(schemeInitData2.schemeUuid);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DrmInitData.class != obj.getClass()) {
            return false;
        }
        DrmInitData drmInitData = (DrmInitData) obj;
        return Objects.equals(this.schemeType, drmInitData.schemeType) && Arrays.equals(this.schemeDatas, drmInitData.schemeDatas);
    }

    @Override
    public final int hashCode() {
        int hash = this.cachedHashCode;
        // Zero means not yet computed, so a set whose real hash is 0 is recomputed on every call.
        if (hash != 0) {
            return hash;
        }
        String str = this.schemeType;
        // Example: a null type and an empty array give 0 * 31 + 1 = 31.
        int computed = ((str == null ? 0 : str.hashCode()) * 31) + Arrays.hashCode(this.schemeDatas);
        this.cachedHashCode = computed;
        return computed;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.schemeType);
        parcel.writeTypedArray(this.schemeDatas, 0);
    }

    public DrmInitData(String str, boolean z, SchemeInitData... schemeInitDataArr) {
        this.schemeType = str;
        if (z) {
            // Cloning keeps the caller's array from being reordered by the sort below; with false
            // the passed array itself is sorted in place.
            schemeInitDataArr = (SchemeInitData[]) schemeInitDataArr.clone();
        }
        this.schemeDatas = schemeInitDataArr;
        this.schemeDataCount = schemeInitDataArr.length;
        Arrays.sort(schemeInitDataArr, this);
    }
}
