/*
 * Single-argument function that hands its argument, cast to FlowUtil, to FlowUtil.collect with the
 * stored FlowSource and two zero arguments, then returns UnitValue.INSTANCE.
 */
package unnamed;

import androidx.room.coroutines.FlowUtil;

public final class CollectorLambda
extends LambdaImpl
implements UnaryFunction {
    public final byte variant;
    public final FlowSource $this_collectQueryResults;

    @Override
    public final Object invoke(Object collector) {
        byte variant = this.variant;
        UnitValue object = UnitValue.INSTANCE;
        FlowSource source = this.$this_collectQueryResults;
        // All three branches make the identical collect call, so the stored variant byte does not
        // change what invoke does.
        switch (variant) {
            case 0: {
                FlowUtil.collect((FlowUtil)collector, source, 0, 0);
                return object;
            }
            case 1: {
                FlowUtil.collect((FlowUtil)collector, source, 0, 0);
                return object;
            }
            default: {
                FlowUtil.collect((FlowUtil)collector, source, 0, 0);
                return object;
            }
        }
    }

    public CollectorLambda(FlowSource flow, byte f) {
        super(1);
        this.variant = f;
        this.$this_collectQueryResults = flow;
    }
}
