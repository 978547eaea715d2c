/*
 * Exposes the Compose runtime tracing hooks under several aliases. Every start alias calls
 * traceEventStart with the info string's hashCode as the key and -1 for both dirty masks, so two
 * sections with the same text share a key. Every end alias calls traceEventEnd, and starts and
 * ends must pair up in nesting order. The two error methods hand the message to the runtime's
 * reporters, which throw.
 */
package unnamed;

/**
 * Compose composition tracing under this name: each member delegates to
 * androidx.compose.runtime.ComposerKt (isTraceInProgress, traceEventStart, traceEventEnd).
 * The UI passes only the info string; its hash stands for the group key.
 */
public final class ComposeTrace {
    private ComposeTrace() { }

    /**
     * All four checks return the same runtime flag; none of them reads any state of this class.
     */
    public static boolean isTraceInProgress() { return androidx.compose.runtime.ComposerKt.isTraceInProgress(); }
    public static boolean isTracing() { return androidx.compose.runtime.ComposerKt.isTraceInProgress(); }
    public static boolean isEnabled() { return androidx.compose.runtime.ComposerKt.isTraceInProgress(); }
    public static boolean c() { return androidx.compose.runtime.ComposerKt.isTraceInProgress(); }
    /**
     * info must not be null, because hashCode is called on it before the runtime sees it; for
     * example, "Row" is traced under the key "Row".hashCode().
     */
    public static void traceEventStart(String info) { androidx.compose.runtime.ComposerKt.traceEventStart(info.hashCode(), -1, -1, info); }
    public static void begin(String info) { androidx.compose.runtime.ComposerKt.traceEventStart(info.hashCode(), -1, -1, info); }
    public static void beginSection(String info) { androidx.compose.runtime.ComposerKt.traceEventStart(info.hashCode(), -1, -1, info); }
    public static void traceStart(String info) { androidx.compose.runtime.ComposerKt.traceEventStart(info.hashCode(), -1, -1, info); }
    public static void e(String info) { androidx.compose.runtime.ComposerKt.traceEventStart(info.hashCode(), -1, -1, info); }
    public static void traceEventEnd() { androidx.compose.runtime.ComposerKt.traceEventEnd(); }
    public static void end() { androidx.compose.runtime.ComposerKt.traceEventEnd(); }
    public static void endSection() { androidx.compose.runtime.ComposerKt.traceEventEnd(); }
    public static void traceEnd() { androidx.compose.runtime.ComposerKt.traceEventEnd(); }
    public static void d() { androidx.compose.runtime.ComposerKt.traceEventEnd(); }

    /** The runtime's internal-error report (ComposerKt.composeRuntimeError): always throws. */
    public static void fail(String message) { androidx.compose.runtime.ComposerKt.composeRuntimeError(message); }

    /** ComposerKt.composeImmediateRuntimeError: always throws. */
    public static void reportError(String message) { androidx.compose.runtime.ComposerKt.composeImmediateRuntimeError(message); }
}
