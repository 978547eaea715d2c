/*
 * Exposes defaultIndex, fixed at 0 during class initialization, which also constructs an
 * IntHolder(0).
 */
package unnamed;

public abstract class Defaults4 {
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
        new IntHolder(0);
    }
}
