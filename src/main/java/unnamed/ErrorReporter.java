/*
 * Gathers several entry points that all throw Kotlin's NoWhenBranchMatchedException, one name per
 * calling site, so every unmatched-branch failure ends in the same throw. Each method is declared
 * void but never returns normally.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's throw for a `when` over an enum that met an unknown constant. */
public final class ErrorReporter {
    private ErrorReporter() {}

    /** The else branch of an exhaustive when (UpdateInstaller.requestUpdate). */
    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    /**
     * The same throw under another name.
     */
    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
    /** The same throw under the name ActionDispatcher2's load-type switch calls. */
    public static void c() {
        throw new NoWhenBranchMatchedException();
    }

    /**
     * The same throw again; despite the name, nothing is logged or recorded before it.
     */
    public static void report() {
        throw new NoWhenBranchMatchedException();
    }

    /** The else branch of an exhaustive when (settings screen). */
    public static void reportUnreachable() {
        throw new NoWhenBranchMatchedException();
    }

    /**
     * The same throw under yet another name.
     */
    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }

    /** The else branch of an exhaustive when over an enum (the next-up card's kind). */
    public static void reportUnknownState() {
        throw new NoWhenBranchMatchedException();
    }
}
