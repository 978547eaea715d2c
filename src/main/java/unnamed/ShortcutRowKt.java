/*
 * Bridges Java callers to the diagnostics shortcut row by turning the Refresher back action into a
 * lambda that returns Unit and unwrapping the composer for the Compose call.
 */
package unnamed;

/** The diagnostics screen's off-TV shortcut row (StreamDiagnostics.kt's DiagnosticsShortcutRow). */
public final class ShortcutRowKt {
    private ShortcutRowKt() { }

    public static void shortcutRow(Refresher onBack, Object modifier, Object composer, int changed, int defaults) {
        StreamDiagnosticsKt.DiagnosticsShortcutRow(() -> { onBack.invoke(); return kotlin.Unit.INSTANCE; }, Composer.unwrap(composer), 0);
    }
}
