package unnamed;

import android.os.Build;

/** Determines at runtime whether the device runs API 34 or later. */
public abstract class Api34Support {

    /** True when SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE (API 34). */
    public static final boolean atLeastApi34 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
}
