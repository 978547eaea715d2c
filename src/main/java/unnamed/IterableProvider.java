package unnamed;

/**
 * Turns an object into an Iterable view of its elements.
 */
public interface IterableProvider {

    Iterable<?> toIterable(Object obj);

    /** A graph node's neighbours (DFS): the node's elements. */
    default Iterable<?> neighbors(Object node) { return toIterable(node); }
}
