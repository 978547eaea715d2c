package unnamed;

/**
 * The back-gesture event a CompositeItem is told about in onChange and onRemove.
 */
public interface Event2 {
}
