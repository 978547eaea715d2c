/*
 * Static size-modifier builders: each unwraps the incoming chain with Modifier2.real, applies a
 * Foundation or ModifierShims size call, and wraps the result in a new Modifier2.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;

/**
 * Foundation's size modifiers under their R8 names: c fillMaxSize(), d fillMaxWidth(fraction),
 * f height, j size, k size(width, height), l and m width (dp as raw floats).
 */
public final class tb7 {
    /**
     * Built once when the class loads, from Modifier.Companion with fraction 1, so c fills both
     * dimensions and all users share one instance.
     */
    public static final Modifier2 c = new Modifier2(SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f));

    private tb7() { }

    public static Modifier2 d(Object m, float fraction) { return new Modifier2(SizeKt.fillMaxWidth(Modifier2.real(m), fraction)); }
    public static Modifier2 f(Object m, float height) { return new Modifier2(ModifierShims.height(Modifier2.real(m), height)); }
    public static Modifier2 j(Object m, float size) { return new Modifier2(ModifierShims.size(Modifier2.real(m), size, size)); }
    /**
     * k sets width and height separately, and j is k with both equal, so j(m, 48f) matches k(m,
     * 48f, 48f).
     */
    public static Modifier2 k(Object m, float width, float height) { return new Modifier2(ModifierShims.size(Modifier2.real(m), width, height)); }
    public static Modifier2 l(Object m, float width) { return new Modifier2(ModifierShims.width(Modifier2.real(m), width)); }
    /**
     * l and m make the same call.
     */
    public static Modifier2 m(Object m, float width) { return new Modifier2(ModifierShims.width(Modifier2.real(m), width)); }
}
