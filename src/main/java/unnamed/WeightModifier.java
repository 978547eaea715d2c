/*
 * Builds a weight modifier through ModifierOps and passes its real element to the Modifier2 base.
 */
package unnamed;

/** RowScope/ColumnScope weight(weight, fill): foundation's LayoutWeightElement. */
public final class WeightModifier extends Modifier2 {
    public WeightModifier(float weight, boolean fill) { super(ModifierOps.weight(androidx.compose.ui.Modifier.Companion, weight, fill).real); }
}
