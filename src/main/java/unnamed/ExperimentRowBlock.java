/*
 * Keeps the arguments of one ExperimentRow call so Compose can call it again when that scope must
 * recompose.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Restart block of StreamDiagnosticsScreenKt.ExperimentRow: re-invokes it with its captured arguments. */
public final class ExperimentRowBlock implements Function2<Object, Object, Object> {
    private final String title;
    private final String value;
    private final Refresher refresher;
    private final Modifier2 modifier;
    private final int changed;
    private final int defaults;
    public ExperimentRowBlock(String title, String value, Refresher refresher, Modifier2 modifier, int changed, int defaults, byte kind) {
        this.title = title;
        this.value = value;
        this.refresher = refresher;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        StreamDiagnosticsScreenKt.ExperimentRow(title, value, refresher, modifier, (UiComposer) composer, ChangedBits.updateChangedFlags(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
