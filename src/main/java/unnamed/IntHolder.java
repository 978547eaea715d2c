package unnamed;

/** A mutable int shared between lambdas (Kotlin's Ref.IntRef). */
public final class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
