/*
 * Reads the device's SDK level once, when the class initialises.
 */
package unnamed;

import android.os.Build;

/** The platform's API level. */
public final class RuntimeInfo {
    private RuntimeInfo() {}

    public static final int apiLevel = Build.VERSION.SDK_INT;
}
