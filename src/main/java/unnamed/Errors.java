/*
 * Two static helpers that never return: one throws NoWhenBranchMatchedException, the other
 * IllegalStateException with the caller's message.
 */
package unnamed;

/** Kotlin's error()/check failure: throws IllegalStateException with the message. */
public final class Errors {
    private Errors() { }

    /** A when over an enum met a constant it has no branch for (kotlin NoWhenBranchMatchedException). */
    public static void noWhenBranchMatched() { throw new kotlin.NoWhenBranchMatchedException(); }

    /**
     * The message is passed on as given, so null yields an exception with a null message.
     */
    public static void illegalState(String message) { throw new IllegalStateException(message); }
}
