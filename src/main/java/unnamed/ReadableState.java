package unnamed;

/** A readable snapshot State: its current value. */
public interface ReadableState {
    Object getValue();
}
