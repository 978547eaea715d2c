/*
 * Recreates parcelled objects and sized arrays, choosing the type by kind.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable creators of the DRM init data classes: kind 1 DrmInitData, 2 SchemeInitData. */
public class ParcelCreators implements Parcelable.Creator {
    public final byte kind;

    public ParcelCreators(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Any kind other than 1 yields SchemeInitData, not only kind 2, and newArray follows the
        // same choice.
        return kind == 1 ? new DrmInitData(parcel) : new SchemeInitData(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 1 ? new DrmInitData[size] : new SchemeInitData[size];
    }
}
