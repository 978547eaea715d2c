/*
 * Suspends until the given source's load call completes.
 */
package unnamed

internal suspend fun chainedCoroutine(mode: Byte, mode2: ChainedSource) {
    mode2.load()
}
