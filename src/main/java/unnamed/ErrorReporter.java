package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's throw for a `when` over an enum that met an unknown constant. */
public final class ErrorReporter {
    private ErrorReporter() {}

    public static void report() {
        throw new NoWhenBranchMatchedException();
    }
}
