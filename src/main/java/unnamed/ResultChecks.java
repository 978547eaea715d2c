/*
 * Gives two names to one kotlin.Result failure check. Both rethrow a stored failure and return
 * normally for a success value.
 */
package unnamed;

import kotlin.ResultKt;

/** kotlin.Result's failure check under the name the coroutine frames call. */
public final class ResultChecks {
    private ResultChecks() {}

    /** Rethrows the failure a resumed frame was handed. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The same check under the name the dialogs' effects (SuspendAction2) call. */
    public static void check(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
