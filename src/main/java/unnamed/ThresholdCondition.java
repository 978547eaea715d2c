/*
 * Yields a Boolean test over a shared CounterPair; kind chooses the test, and the counters are
 * read again on every check.
 */
package unnamed;

public final class ThresholdCondition implements Provider3 {
    public final byte kind;
    public final CounterPair state;

    public ThresholdCondition(CounterPair state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object check() {
        byte kind = this.kind;
        boolean yes = true;
        CounterPair pair;
        switch(kind) {
            case 0:
                boolean belowLimit;
                pair = this.state;
                // Kind 0 holds while current is strictly below limit; for example, current 3 with
                // limit 3 gives false.
                if (pair.current.get() < pair.limit.get()) {
                    belowLimit = yes;
                } else {
                    belowLimit = false;
                }

                return belowLimit;
            default:
                boolean positive;
                pair = this.state;
                // Any other kind holds only for a positive current, so zero and negative values
                // give false.
                if (pair.current.get() > 0) {
                    positive = yes;
                } else {
                    positive = false;
                }

                return positive;
        }
    }
}
