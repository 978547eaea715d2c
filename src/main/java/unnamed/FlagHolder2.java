/*
 * Mutable holder for one counter and two flags, starting at 0, false and false.
 */
package unnamed;

public final class FlagHolder2 {
    public int counter = 0;
    public boolean enabled = false;
    public boolean locked = false;
}
