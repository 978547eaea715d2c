package unnamed;

/** updateChangedFlags under this name. */
public final class ComposeFlags {
    private ComposeFlags() { }

    public static int changedFlags(int flags) { return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags); }
}
