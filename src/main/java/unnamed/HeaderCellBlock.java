/*
 * Holds the arguments of one HeaderCell call so that it can run again. invoke casts its first
 * argument to UiComposer, ignores the second, and calls HeaderCell again with changed | 1 passed
 * through ChangedBits.updateChangedFlags.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Restart block of StreamDiagnosticsScreenKt.HeaderCell: re-invokes it with its captured arguments. */
public final class HeaderCellBlock implements Function2<Object, Object, Object> {
    private final String text;
    private final float width;
    private final int align;
    private final int changed;
    public HeaderCellBlock(String text, float width, int align, int changed) {
        this.text = text;
        this.width = width;
        this.align = align;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        StreamDiagnosticsScreenKt.HeaderCell(text, width, align, (UiComposer) composer, ChangedBits.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
