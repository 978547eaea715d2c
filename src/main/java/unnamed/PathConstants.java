/*
 * Holds one shared separator value, built once by lu.H from ".".
 */
package unnamed;

public abstract class PathConstants {
    public static final dg0 SEPARATOR;

    static {
        dg0 separator = dg0.r;
        SEPARATOR = lu.H(".");
    }
}
