/*
 * Writes one step of a text dump of a colour field.
 */
package unnamed;

/**
 * A data class's toString step for a colour field: the colour's text, then the next field's label.
 */
public final class ColorFormat {
    private ColorFormat() {
    }

    public static void appendColor(long color, String nextLabel, StringBuilder out) {
        // The colour text comes first and the next label after it, so repeated calls read as
        // label, value, label, value.
        out.append(Color.colorToString(color)).append(nextLabel);
    }
}
