/*
 * Layout measure block that measures its child with the incoming constraints and reports the
 * child's size. In a lookahead pass the size becomes 0 × 0 when $shouldPlaceBelowBar returns false
 * for the delegate's current state value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class RangeSelectionOp extends LambdaImpl implements ComposableFunction2 {
    public final Function1 $shouldPlaceBelowBar;
    public final StateHolder $shouldPlaceBelowBar$delegate;

    public RangeSelectionOp(Function1 function1, StateHolder stateHolder) {
        super(3);
        this.$shouldPlaceBelowBar = function1;
        this.$shouldPlaceBelowBar$delegate = stateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutScope layoutScope = (LayoutScope) obj;
        MeasuredNode measure = ((Measurable) obj2).measure(((Constraints) obj3).value);
        long pack;
        if (layoutScope.isLookaheadPass()) {
            Object value = this.$shouldPlaceBelowBar$delegate.state.getValue();
            // A null result from the predicate throws NullPointerException when it is unboxed.
            if (!(Boolean) this.$shouldPlaceBelowBar.invoke(value)) {
                pack = 0L;
            } else {
                // Masking height keeps a negative height from sign-extending into the width half.
                pack = (long) measure.width << 32 | measure.height & 0xffffffffL;
            }
        } else {
            pack = (long) measure.width << 32 | measure.height & 0xffffffffL;
        }
        // Unpacks width from the high half and height from the low half of pack.
        int i = (int) (pack >> 32);
        int i2 = (int) (4294967295L & pack);
        CollectorLambda collectorLambda = new CollectorLambda(measure, (byte) 0);
        // The measured node goes to CollectorLambda with kind 0 whatever size is reported.
        return layoutScope.layout(i, i2, PlacementAlignment.DEFAULT, collectorLambda);
    }
}
