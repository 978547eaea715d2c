package unnamed;

/** Argument of ValueConverter kind 10, a no-op callback. */
public interface ConfigToken {
}
