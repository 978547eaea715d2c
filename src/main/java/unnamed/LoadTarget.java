package unnamed;

/**
 * Where an image load delivers its result; DrawableViewProvider is the kind that exposes its
 * drawable and view.
 */
public interface LoadTarget {
}
