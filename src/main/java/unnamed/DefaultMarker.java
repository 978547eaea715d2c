/*
 * An empty Marker implementation with no state or behavior.
 */
package unnamed;

public final class DefaultMarker implements Marker {}
