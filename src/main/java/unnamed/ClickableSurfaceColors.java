/*
 * Holds eight packed long color values for a clickable surface: a container and a content color
 * for each of the default, focused, pressed and disabled states. It gives them value semantics.
 * equals compares every color, hashCode folds them in declaration order with a multiplier of 31,
 * and toString prints each one through the shared color formatter.
 */
package unnamed;

public final class ClickableSurfaceColors {

    /**
     * The fields come in container/content pairs, one pair per interaction state. All are set once
     * in the constructor and never change.
     */
    public final long containerColor;

    public final long contentColor;

    public final long focusedContainerColor;

    public final long focusedContentColor;

    public final long pressedContainerColor;

    public final long pressedContentColor;

    public final long disabledContainerColor;

    public final long disabledContentColor;

    public ClickableSurfaceColors(long containerColor, long contentColor, long focusedContainerColor, long focusedContentColor, long pressedContainerColor, long pressedContentColor, long disabledContainerColor, long disabledContentColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.focusedContainerColor = focusedContainerColor;
        this.focusedContentColor = focusedContentColor;
        this.pressedContainerColor = pressedContainerColor;
        this.pressedContentColor = pressedContentColor;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledContentColor = disabledContentColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other != null) {
                Class otherClass = other.getClass();
                // Comparing classes exactly means only another ClickableSurfaceColors can be
                // equal.
                if (ClickableSurfaceColors.class == otherClass) {
                    ClickableSurfaceColors colors = (ClickableSurfaceColors) other;
                    long otherContainerColor = colors.containerColor;
                    int stable = Color.STABLE;
                    // Colors are compared with LongValues.equalsImpl in field order, and the &&
                    // chain stops at the first pair that differs.
                    return LongValues.equalsImpl(this.containerColor, otherContainerColor)
                            && LongValues.equalsImpl(this.contentColor, colors.contentColor)
                            && LongValues.equalsImpl(this.focusedContainerColor, colors.focusedContainerColor)
                            && LongValues.equalsImpl(this.focusedContentColor, colors.focusedContentColor)
                            && LongValues.equalsImpl(this.pressedContainerColor, colors.pressedContainerColor)
                            && LongValues.equalsImpl(this.pressedContentColor, colors.pressedContentColor)
                            && LongValues.equalsImpl(this.disabledContainerColor, colors.disabledContainerColor)
                            && LongValues.equalsImpl(this.disabledContentColor, colors.disabledContentColor);
                }
            }
            // Reached for null and for an object of any other class.
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int stable = Color.STABLE;
        // The innermost seed is containerColor's hash times 31. Each combineLong call takes the
        // running hash, the multiplier 31 and the next color, up to disabledContainerColor. The
        // last color's hash is added outside the chain, so all eight colors count, in declaration
        // order.
        int result = HashCombiner.combineLong(HashCombiner.combineLong(HashCombiner.combineLong(HashCombiner.combineLong(HashCombiner.combineLong(HashCombiner.combineLong(Long.hashCode(containerColor) * 31, 31, contentColor), 31, focusedContainerColor), 31, focusedContentColor), 31, pressedContainerColor), 31, pressedContentColor), 31, disabledContainerColor);
        return Long.hashCode(disabledContentColor) + result;
    }

    @Override
    public final String toString() {
        // Each appendColor call writes one color followed by the label of the next field, so each
        // label is written one step ahead of its value.
        StringBuilder result = new StringBuilder("ClickableSurfaceColors(containerColor=");
        ColorFormat.appendColor(containerColor, ", contentColor=", result);
        ColorFormat.appendColor(contentColor, ", focusedContainerColor=", result);
        ColorFormat.appendColor(focusedContainerColor, ", focusedContentColor=", result);
        ColorFormat.appendColor(focusedContentColor, ", pressedContainerColor=", result);
        ColorFormat.appendColor(pressedContainerColor, ", pressedContentColor=", result);
        ColorFormat.appendColor(pressedContentColor, ", disabledContainerColor=", result);
        ColorFormat.appendColor(disabledContainerColor, ", disabledContentColor=", result);
        // The last color has no label after it, so it is formatted here directly, before the
        // closing parenthesis.
        return result.append((Object) Color.colorToString(disabledContentColor)).append(')').toString();
    }
}
