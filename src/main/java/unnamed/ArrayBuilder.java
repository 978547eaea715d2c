/*
 * Subclasses keep a growable primitive buffer, report how much of it is used, and produce the
 * final array from build.
 */
package unnamed;

/**
 * Base of the primitive array builders the serialization array coders fill (l78 for longs):
 * a growable buffer with its used size, built into the final array value.
 */
public abstract class ArrayBuilder {
    public abstract Object build();

    public abstract void ensureCapacity(int capacity);

    public abstract int size();

    /** Makes room for one more element. */
    public static void ensureRoom(ArrayBuilder builder) {
        // Asks for size plus one, so a builder holding 7 elements ensures a capacity of 8 before
        // the next element is written.
        builder.ensureCapacity(builder.size() + 1);
    }
}
