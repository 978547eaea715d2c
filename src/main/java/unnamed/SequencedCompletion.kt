/*
 * Wraps a FlowCompletion, forwards every call to it unchanged, and chains a CompletionRunner onto
 * close.
 */
package unnamed

class SequencedCompletion(val delegate: FlowCompletion, val next: CompletionRunner) : FlowCompletion {
    override fun cancel(e: Throwable) {
        delegate.cancel(e)
    }

    override fun cause(): Throwable? {
        return delegate.cause()
    }

    override suspend fun awaitReady() = delegate.awaitReady()

    override fun buffer() = delegate.buffer()

    // runs the follow-up only after the delegate has closed
    override suspend fun close() {
        delegate.close()
        // If delegate.close() throws, next.run() is skipped.
        next.run()
    }

    override fun isDone(): Boolean {
        return delegate.isDone()
    }
}
