/*
 * The suspended marker is read once, at class load, into a constant. Suspending functions return
 * this marker to signal that they suspended.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** kotlin.coroutines.intrinsics' COROUTINE_SUSPENDED under an obfuscated name. */
public final class e61 {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private e61() {
    }
}
