/*
 * Records a new sequence number into counter, rejects a closed scope, runs ScopedCall in the
 * scope's context, and, when asked, publishes the key with its hash and that number.
 */
package unnamed

internal object ScopeCounterCoroutine {

    suspend operator fun invoke(
        counter: IntHolder,
        holder: ScopeRegistry,
        scope: SpanInfo,
        key: Any?,
        notifyChange: Boolean,
    ) {
        // The number is drawn before the closed check, so a rejected call still uses one.
        counter.value = holder.tracker().state.sequence.incrementAndGet()

        if (scope.closed.get()) {
            throw IllegalStateException("This scope has already been closed.")
        }
        SuspendCalls.inContext(scope.context, ScopedCall(scope, key, null))
        if (notifyChange) {
            holder.changes.publish(
                IndexedValue3(
                    key?.hashCode() ?: 0,
                    counter.value,
                    key
                )
            )
        }
    }
}
