/*
 * Awaits the first matching result through CoroutineScopes.firstMatching over a source block
 * holding the source and optional timeout; variant 0 uses block mode 0 with matcher 2, and any
 * other variant uses mode 1 with matcher 7.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class TimedFetchCoroutine(private val source: ItemSource, private val timeoutMs: Long?, private val variant: Byte) {
    suspend fun CoroutineScope.invoke(): Any? {
        return when (variant.toInt()) {
            0 -> CoroutineScopes.firstMatching(
                yb6.w(
                    SourceFlowBlock(
                        source, timeoutMs, 0
                    )
                ),
                MatchLambda(2, null, 2)
            )
            else -> CoroutineScopes.firstMatching(
                yb6.w(
                    SourceFlowBlock(
                        source, timeoutMs, 1
                    )
                ),
                MatchLambda(2, null, 7)
            )
        }
    }
}
