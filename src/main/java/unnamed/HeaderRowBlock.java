/*
 * Captures HeaderRow's changed flags so that the row can run again. invoke casts its first
 * argument to UiComposer, ignores the second, and passes changed | 1 through
 * ChangedBits.updateChangedFlags.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Restart block of StreamDiagnosticsScreenKt.HeaderRow: re-invokes it with its captured arguments. */
public final class HeaderRowBlock implements Function2<Object, Object, Object> {
    private final int changed;
    public HeaderRowBlock(int changed) {
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        StreamDiagnosticsScreenKt.HeaderRow(ChangedBits.updateChangedFlags(changed | 1), (UiComposer) composer);
        return kotlin.Unit.INSTANCE;
    }
}
