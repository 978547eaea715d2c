/*
 * Declares one suspending load step that a caller awaits until it finishes.
 */
package unnamed

/** A source whose [load] a chained coroutine runs to completion. */
interface ChainedSource {
    suspend fun load()
}
