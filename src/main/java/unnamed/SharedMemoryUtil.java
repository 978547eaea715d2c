/*
 * Static helpers over platform calls: create makes named shared memory of i bytes, makeReadOnly
 * restricts its protection to reading, and notifyVisibility passes its arguments to the autofill
 * manager in a different order.
 */
package unnamed;

import android.os.SharedMemory;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.view.View;
import android.view.autofill.AutofillManager;

public abstract class SharedMemoryUtil {
    public static SharedMemory create(int i) throws ErrnoException {
        return SharedMemory.create("BundleableByteArray", i);
    }

    public static void notifyVisibility(int i, View view, AutofillManager autofillManager, boolean z) {
        autofillManager.notifyViewVisibilityChanged(view, i, z);
    }

    public static void makeReadOnly(SharedMemory sharedMemory) {
        sharedMemory.setProtect(OsConstants.PROT_READ);
    }
}
