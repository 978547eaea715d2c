package unnamed;

/** Compose's TextUnitType (its raw type bits) under this name. */
public final class Dimension {
    public final long value;

    public Dimension(long value) {
        this.value = value;
    }

    /** TextUnitType's saver: the type is saved as its Long. */
    public static Dimension restore(Object saved) {
        return new Dimension((Long) saved);
    }
}
