package unnamed;

/** Modifier.fillMaxSize(fraction) (FillElement over both axes). */
public final class FractionModifier extends Modifier2 {
    public FractionModifier(float fraction) { super(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, fraction)); }
}
