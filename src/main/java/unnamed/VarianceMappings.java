/*
 * A switch over VarianceKind looks up its case here by ordinal. The array needs one entry per
 * constant, in declaration order.
 */
package unnamed;

/** The when-mapping table of createKotlinType over KVariance. */
public final class VarianceMappings {
    /** KVariance ordinal to its case in createKotlinType: INVARIANT 1, IN 2, OUT 3. */
    public static final int[] $SwitchMap$unnamed$VarianceKind = {1, 2, 3};

    private VarianceMappings() {}
}
