/*
 * Two-argument function that casts its inputs to a WeightContext and a Float fraction, then
 * returns WeightMath.weigh over the stored filters as a boxed Float.
 */
package unnamed;

public final class WeightedFunction implements kg2 {
    public final byte kind;
    public final WeightFilter[] filters;

    public WeightedFunction(WeightFilter[] filters, byte kind) {
        this.kind = kind;
        this.filters = filters;
    }

    @Override
    public final Object K(Object obj, Object obj2) {
        float weight;
        WeightContext context = (WeightContext) obj;
        // A null second argument fails on unboxing with NullPointerException.
        float fraction = (Float) obj2;
        // Kind 0 passes false as the flag to weigh, and every other kind passes true.
        switch (this.kind) {
            case 0:
                weight = WeightMath.weigh(context, false, this.filters, fraction);
                return Float.valueOf(weight);
            default:
                weight = WeightMath.weigh(context, true, this.filters, fraction);
                return Float.valueOf(weight);
        }
    }
}
