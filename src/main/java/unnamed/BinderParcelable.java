/*
 * A Parcelable that writes a binder handle into the parcel, creating its BinderImpl on the first
 * write and reusing it afterwards; the lock makes concurrent writes share one instance.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class BinderParcelable implements Parcelable {
    public static final Creator<BinderParcelable> CREATOR = new BinderCreator((byte) 21);
    public BinderInterface binder;

    public BinderParcelable() {
    }

    /**
     * Empty hook that subclasses may override.
     */
    public void onBundleReceived(int i, Bundle bundle) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        synchronized (this) {
            if (binder == null) {
                binder = new BinderImpl(this);
            }
            parcel.writeStrongBinder(binder.asBinder());
        }
    }
}
