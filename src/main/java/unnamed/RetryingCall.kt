/*
 * Consumes the executor's fetch result, then waits on the delayer even if that fails.
 */
package unnamed

class RetryingCall(
    private val executor: SuspendableSource,
    private val delayer: ReadBuffer,
) : Call() {

    override suspend fun execute(): Unit = try {
        executor.fetch().consume()
    } finally {
        Waiter.waitOn(delayer, Long.MAX_VALUE)
    }
}
