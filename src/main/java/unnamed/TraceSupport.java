/*
 * Every begin needs one matching end, and callers check isTracing first. begin passes info's
 * hashCode as the key and -1 for both dirty arguments, so a null info throws.
 */
package unnamed;

/**
 * Compose composition tracing under this name: each member delegates to
 * androidx.compose.runtime.ComposerKt (isTraceInProgress, traceEventStart, traceEventEnd).
 * The UI passes only the info string; its hash stands for the group key.
 */
public final class TraceSupport {
    private TraceSupport() { }

    public static boolean isTracing() { return androidx.compose.runtime.ComposerKt.isTraceInProgress(); }
    public static void begin(String info) { androidx.compose.runtime.ComposerKt.traceEventStart(info.hashCode(), -1, -1, info); }
    public static void end() { androidx.compose.runtime.ComposerKt.traceEventEnd(); }
}
