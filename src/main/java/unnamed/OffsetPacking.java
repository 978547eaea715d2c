/*
 * Packs a start and end offset into one long, the raw form of a Compose TextRange.
 */
package unnamed;

/** Compose text's TextRange(start, end) packing under this name. */
public final class OffsetPacking {
    private OffsetPacking() {
    }

    public static long pack(int start, int end) {
        return androidx.compose.ui.text.TextRangeKt.TextRange(start, end);
    }
}
