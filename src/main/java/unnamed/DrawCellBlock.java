/*
 * Re-runs StreamDiagnosticsScreenKt.drawCell when Compose restarts its scope. The captured cell
 * arguments and masks are passed back with the composer it is handed. The second argument is
 * ignored, and Unit is returned as Function2 requires.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Restart block of StreamDiagnosticsScreenKt.drawCell: re-invokes it with its captured arguments. */
public final class DrawCellBlock implements Function2<Object, Object, Object> {
    private final String text;
    private final float width;
    private final int align;
    private final boolean highlighted;
    private final int changed;
    private final int defaults;
    public DrawCellBlock(String text, float width, int align, boolean highlighted, int changed, int defaults) {
        this.text = text;
        this.width = width;
        this.align = align;
        this.highlighted = highlighted;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // Bit 0 is set on the changed mask before ChangedBits sees it; in Compose's convention
        // this makes the restarted call run rather than skip.
        StreamDiagnosticsScreenKt.drawCell(text, width, align, highlighted, (UiComposer) composer, ChangedBits.updateChangedFlags(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
