/*
 * Re-runs the diagnostics screen composable with the arguments captured at its earlier call, which
 * is how Compose's restart block redraws that scope.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Restart block of StreamDiagnosticsScreenKt.StreamDiagnosticsScreen: re-invokes it with its captured arguments. */
public final class StreamDiagnosticsScreenBlock implements Function2<Object, Object, Object> {
    private final Refresher refresher;
    private final Refresher refresher2;
    private final StreamDiagnosticsViewModel viewModel;
    private final int changed;
    public StreamDiagnosticsScreenBlock(Refresher refresher, Refresher refresher2, StreamDiagnosticsViewModel viewModel, int changed, byte kind) {
        this.refresher = refresher;
        this.refresher2 = refresher2;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The changed argument from the runtime is ignored; the captured mask is passed with its
        // low bit set, as Compose restart blocks do, after updateChangedFlags adjusts it.
        StreamDiagnosticsScreenKt.StreamDiagnosticsScreen(refresher, refresher2, viewModel, (UiComposer) composer, ChangedBits.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
