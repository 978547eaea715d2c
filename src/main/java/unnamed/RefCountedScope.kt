/*
 * Provides a closeable scope whose context is built lazily. Closing it completes the job found in
 * that context at most once. The client count is a volatile field paired with an atomic updater.
 */
package unnamed

import java.io.Closeable
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

// Base for scopes that can be closed once and count their client references.
abstract class RefCountedScope : ContextOwner, Closeable {

    @Volatile
    private var closed = 0
    @Volatile
    @JvmField
    var `clientRefCount$internal` = 0
    val lazyFirst: LazyValue2 = LazyValue2(ScopeInitializer(this, 0))
    val scopeLazy: LazyValue2 = LazyValue2(ScopeInitializer(this, 1))

    override fun close() {
        // The compare-and-swap from 0 to 1 lets only the first close reach the job, so later calls
        // do nothing.
        if (UnsafeAccess.unsafe.compareAndSwapInt(this, closedOffset, 0, 1)) {
            val job = context().get(ContextKeys.job) as? CompletableTask
            job?.complete()
        }
    }

    open suspend fun awaitWithCallback(request: CoroutineContextArg): Any? {
        val offen = request.callJob()
        val resolved = EngineContexts.callContext(this, offen) as TaskContext
        val withDispatcher = resolved.plus(InFlightCheck(resolved))
        // Runs CompletionRunner in a child task, with the call context and InFlightCheck added,
        // and suspends until its result is ready.
        return CancellationCheck.launchAsync(this, withDispatcher, CompletionRunner(this, request, null, 23), 2).await()
    }

    companion object {
        // offset of the "closed" field, used for the one-time compare-and-swap in close()
        @JvmField
        val closedOffset: Long = UnsafeAccess.unsafe.objectFieldOffset(
            RefCountedScope::class.java.getDeclaredField("closed")
        )
        @JvmField
        val clientRefs: AtomicIntegerFieldUpdater<RefCountedScope> = AtomicIntegerFieldUpdater.newUpdater(
            RefCountedScope::class.java, "clientRefCount\$internal"
        )
    }

    /**
     * Reading the context forces scopeLazy.
     */
    override fun context(): TaskContext = scopeLazy.value as TaskContext
}
