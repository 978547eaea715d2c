/*
 * Offers one shared instance of a class with no fields and no methods.
 */
package unnamed;

/** FrameRateMapper's companion as the player page reads it. */
public final class RecentContentDecoder {
    public static final RecentContentDecoder instance = new RecentContentDecoder();
}
