/*
 * Thrower for the end of an exhaustive branch over enum values, so c never returns normally.
 */
package unnamed;

/** A when over an enum without a matching branch: c throws kotlin's NoWhenBranchMatchedException. */
public final class h12 {
    private h12() { }

    public static void c() { throw new kotlin.NoWhenBranchMatchedException(); }
}
