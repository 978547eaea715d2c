package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** updateChangedFlags of the Compose runtime under the names the restart blocks call. */
public final class ChangedBits {
    private ChangedBits() { }

    public static int updateChangedFlags(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }
    public static int updateFlags(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }
    public static int changedFlags(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }
    public static int changed(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }
    public static int normalize(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }
    public static int of(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }
    public static int m(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }
    public static int update(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }

    /** Spacer(modifier) under this name. */
    public static void spacer(Object composer, Object modifier) { LayoutOps.spacer(composer, modifier); }
}
