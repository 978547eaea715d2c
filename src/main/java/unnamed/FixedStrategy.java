/*
 * A StrategyBase whose current value is always null, whose minimum and maximum levels are both 0,
 * and whose evaluate does nothing.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

public final class FixedStrategy extends StrategyBase {
    public FixedStrategy(TrackSet group, int[] tracks, Comparator comparator) {
        super(group, tracks, comparator);
    }

    @Override
    public final Object getCurrentValue() {
        return null;
    }

    @Override
    public final int getMinimumLevel() {
        return 0;
    }

    @Override
    public final int getMaximumLevel() {
        return 0;
    }

    /**
     * Ignores every argument, including an empty chunk list or sample array.
     */
    @Override
    public final void evaluate(long timeMs, long bufferedMs, long durationMs, List chunks, TrackSample[] sizeArray) {
    }
}
