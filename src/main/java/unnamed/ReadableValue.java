package unnamed;

/** A read-only Compose State (State<T>.getValue()) under this name. */
public interface ReadableValue extends ValueHolder {
}
