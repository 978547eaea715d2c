/*
 * An immutable holder of three untyped values set once in the constructor. Nothing checks them, so
 * any may be null.
 */
package unnamed;

/** Three texts of one kind (the text dialog's title, placeholder and description). */
public final class TextTriple {
    public final Object first;
    public final Object second;
    public final Object third;

    public TextTriple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
