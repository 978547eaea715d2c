package unnamed;

import kotlin.jvm.functions.Function1;

/** Small runtime helpers under this name: Canvas, equality, a singleton list. */
public final class ObfuscatedStateHelpers {
    private ObfuscatedStateHelpers() { }

    /** Canvas(modifier, onDraw). */
    @SuppressWarnings("unchecked")
    public static void ComposeCanvas(Object modifier, Object onDraw, Object composer, int changed) {
        androidx.compose.foundation.CanvasKt.Canvas(Modifier2.real(modifier),
                (Function1<androidx.compose.ui.graphics.drawscope.DrawScope, kotlin.Unit>) onDraw, Composer.unwrap(composer), 0);
    }

    public static boolean areEqual(Object a, Object b) { return kotlin.jvm.internal.Intrinsics.areEqual(a, b); }

    public static boolean safeEquals(Object a, Object b) { return kotlin.jvm.internal.Intrinsics.areEqual(a, b); }

    public static java.util.List singletonListOf(Object element) { return kotlin.collections.CollectionsKt.listOf(element); }
}
