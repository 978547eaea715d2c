/*
 * Holds a Compose SpanStyle so ShadowSet can rebuild link styles from saved state.
 */
package unnamed;

import androidx.compose.ui.text.SpanStyle;

/** Compose text's SpanStyle as its saver restores it (the styles of a TextLinkStyles, kind 13). */
public final class Shadow {
    public final SpanStyle real;

    public Shadow(SpanStyle real) {
        this.real = real;
    }

    /** SpanStyle's saver, restoring into this holder. */
    public static Shadow restore(Object saved) {
        // The saver's result is cast unchecked. A null restore passes the cast and leaves real
        // null.
        return new Shadow((SpanStyle) androidx.compose.ui.text.SaversKt.getSpanStyleSaver().restore(saved));
    }
}
