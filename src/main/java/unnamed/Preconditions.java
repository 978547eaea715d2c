/*
 * A class with no members that cannot be instantiated from outside.
 */
package unnamed;

/** The owner class HomeScreen's function references name (HomeScreenKt: trackFocus is {@link CollectionsKt#trackFocus}). */
public final class Preconditions {
    private Preconditions() {
    }
}
