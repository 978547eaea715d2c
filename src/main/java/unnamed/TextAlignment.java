/*
 * Immutable box; the int is stored unchecked, including values outside the listed range.
 */
package unnamed;

/** A boxed TextAlign (its int value: 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). */
public final class TextAlignment {
    public final int value;

    public TextAlignment(int value) { this.value = value; }
}
