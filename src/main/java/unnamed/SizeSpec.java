/*
 * Builds the weight modifier on an empty Modifier and passes its real Compose modifier to
 * Modifier2.
 */
package unnamed;

/** RowScope/ColumnScope weight(weight, fill): foundation's LayoutWeightElement. */
public final class SizeSpec extends Modifier2 {
    public SizeSpec(float weight, boolean fill) { super(ModifierOps.weight(androidx.compose.ui.Modifier.Companion, weight, fill).real); }
}
