/*
 * Compose restart lambda: when its scope is invalidated, it calls ZapRow again with the stats and
 * modifier it captured.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Restart block of StreamDiagnosticsScreenKt.ZapRow: re-invokes it with its captured arguments. */
public final class ZapRowBlock implements Function2<Object, Object, Object> {
    private final StreamStats stats;
    private final Modifier2 modifier;
    private final int changed;
    public ZapRowBlock(StreamStats stats, Modifier2 modifier, int changed, byte kind) {
        this.stats = stats;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // changed | 1 sets bit 0 of the captured flags before ChangedBits.updateChangedFlags
        // processes them. The composer arrives as Object and is cast to UiComposer.
        StreamDiagnosticsScreenKt.ZapRow(stats, modifier, (UiComposer) composer, ChangedBits.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
