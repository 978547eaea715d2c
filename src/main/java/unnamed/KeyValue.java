package unnamed;

/** The value a KeyWrapper wraps (no members are called). */
public interface KeyValue {
}
