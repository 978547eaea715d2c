package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under this decompiled name (the members the entity classes call).
 * Also: Kotlin runtime helpers (kotlin.jvm.internal.Intrinsics).
 * Also: Small runtime helpers under this name: Canvas, equality, a singleton list.
 */
public final class ObfuscatedStateHelpers {
    private ObfuscatedStateHelpers() {
    }

    public static boolean safeEquals(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static int compareLongs(long first, long second) {
        return Intrinsics.compare(first, second);
    }

    /** Kotlin's listOf(vararg elements). */
    public static <T> java.util.List<T> asNonEmptyList(T[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    public static boolean z(Long first, Long second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Canvas(modifier, onDraw). */
    @SuppressWarnings("unchecked")
    public static void ComposeCanvas(Object modifier, Object onDraw, Object composer, int changed) {
        androidx.compose.foundation.CanvasKt.Canvas(Modifier2.real(modifier),
                (Function1<androidx.compose.ui.graphics.drawscope.DrawScope, kotlin.Unit>) onDraw, Composer.unwrap(composer), 0);
    }

    public static boolean areEqual(Object a, Object b) { return kotlin.jvm.internal.Intrinsics.areEqual(a, b); }

    public static java.util.List singletonListOf(Object element) { return kotlin.collections.CollectionsKt.listOf(element); }

    /** Dagger's Preconditions.checkNotNullFromProvides (DataModule's providers). */
    public static void checkProvidesNotNull(Object value) { dagger.internal.Preconditions.checkNotNullFromProvides(value); }

    /** MutableStateFlow.asStateFlow(). */
    public static ReadOnlyFlow readOnly(AtomicRef flow) { return new ReadOnlyFlow(flow); }
}
