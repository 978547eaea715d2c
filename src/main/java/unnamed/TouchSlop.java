/*
 * A single abstract method, so a lambda can supply the slop value.
 */
package unnamed;

/** The slop (in pixels) a text hit test widens each line's band by. */
public interface TouchSlop {
    float getSlop();
}
