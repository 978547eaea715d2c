/*
 * fail always throws, so code past a call to it never completes normally.
 */
package unnamed;

/** A when over a closed set reached a value it does not list (kotlin's NoWhenBranchMatchedException). */
public final class Unreachable {
    private Unreachable() { }

    public static void fail() { throw new kotlin.NoWhenBranchMatchedException(); }
}
