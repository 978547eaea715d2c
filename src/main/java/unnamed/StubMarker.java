/*
 * Marker with two distinct shared instances and no members of its own.
 */
package unnamed;

public final class StubMarker implements Marker {
   public static final StubMarker INSTANCE = new StubMarker();
   public static final StubMarker OTHER_INSTANCE = new StubMarker();
}
