/*
 * Static helpers for composition tracing: callers check c before calling e, and every e must be
 * paired with a d.
 */
package unnamed;

/**
 * Compose composition tracing under this name: each member delegates to
 * androidx.compose.runtime.ComposerKt (isTraceInProgress, traceEventStart, traceEventEnd).
 * The UI passes only the info string; its hash stands for the group key.
 */
public final class ry0 {
    private ry0() { }

    public static boolean c() { return androidx.compose.runtime.ComposerKt.isTraceInProgress(); }
    /**
     * The key is info's hash and both dirty values are -1, so two trace points with the same text
     * share a key.
     */
    public static void e(String info) { androidx.compose.runtime.ComposerKt.traceEventStart(info.hashCode(), -1, -1, info); }
    public static void d() { androidx.compose.runtime.ComposerKt.traceEventEnd(); }
}
