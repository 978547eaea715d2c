package unnamed;

/**
 * Turns an object into an Iterable view of its elements.
 */
public interface IterableProvider {

    Iterable<?> toIterable(Object obj);
}
