package unnamed;

/** Supertype of StateHolder (no members are called through it). */
public interface StateBase extends ReadableState {
}
