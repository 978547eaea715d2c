/*
 * Aliases add no types: k41 and d61 are interchangeable with Continuation<Any?> and CoroutineScope
 * at compile time.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** kotlin's Continuation and kotlinx's CoroutineScope under their R8 names (Kotlin callers). */
typealias k41 = Continuation<Any?>
typealias d61 = CoroutineScope
