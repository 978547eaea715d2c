/*
 * NONE is a unique object, so identity tells it apart from every real element, null included.
 */
package unnamed;

/** Marker values of the channel internals: NONE, no element was taken. */
public final class Sentinels {
    public static final Object NONE = new Object();

    private Sentinels() { }
}
