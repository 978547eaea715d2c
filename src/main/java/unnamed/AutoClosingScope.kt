/*
 * Runs work under a child job of the parent context and, in closeResources, stops that work before
 * freeing the resources registered for this scope. It cancels and joins the job first. It then
 * looks up each key that ChannelInfoHolder lists for this scope in the ResourceMap held in
 * attributes. Each value is closed, shut down, recycled or released according to its type, and
 * then its entry is removed. scopeContext hands the combined context to code running in the scope.
 */
package unnamed

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

class AutoClosingScope(
    builder: NotificationBuilder,
    enabled: Boolean,
    @JvmField val config: ChainConfig,
    @JvmField val parentContext: TaskContext,
    signature: SignatureInfo,
) : InterceptorChain(enabled, builder), TaskScope {

    // Child job of the parent context's job
    @JvmField val job = CoroutineContextHolder(parentContext.get(ContextKeys.JOB) as TaskJob?)
    /**
     * The parent context plus this scope's job; scopeContext returns this value.
     */
    @JvmField val combinedContext: TaskContext = parentContext.plus(job)

    override fun scopeContext(): TaskContext = combinedContext

    /** Cancels and joins the job, then releases and removes every resource registered for this scope. */
    suspend fun closeResources() {
        // Cancelling and then joining means resources are released only after join returns.
        job.cancel(null)
        job.join()
        @Suppress("UNCHECKED_CAST")
        for (key in ChannelInfoHolder.of(this).keys() as List<ResourceKey>) {
            // If attributes hold no resource map, or the map has no value for the key, the key is
            // skipped and nothing is removed.
            val resources = attributes.get(ChannelInfoHolder.KEY) as ResourceMap? ?: continue
            val value = resources.items().get(key) ?: continue
            if (value is AutoCloseable || value is ExecutorService || value is TypedArray ||
                value is MediaMetadataRetriever || value is MediaDrm) {
                // The first matching branch wins, so a value that is AutoCloseable is closed even
                // when it is also an ExecutorService.
                when (value) {
                    is AutoCloseable -> value.close()
                    is ExecutorService -> {
                        // The common pool is left running.
                        if (value !== ForkJoinPool.commonPool()) {
                            var terminated = value.isTerminated
                            if (!terminated) {
                                value.shutdown()
                                var interrupted = false
                                // Waits in one-day rounds until the executor has terminated. The
                                // first interrupt switches to shutdownNow and later interrupts are
                                // ignored. The interrupt flag is set again once the wait ends.
                                while (!terminated) {
                                    try {
                                        terminated = value.awaitTermination(1L, TimeUnit.DAYS)
                                    } catch (e: InterruptedException) {
                                        if (!interrupted) {
                                            value.shutdownNow()
                                            interrupted = true
                                        }
                                    }
                                }
                                if (interrupted) {
                                    Thread.currentThread().interrupt()
                                }
                            }
                        }
                    }
                    is TypedArray -> value.recycle()
                    is MediaMetadataRetriever -> value.release()
                    is MediaDrm -> value.release()
                    else -> {
                        BranchErrors.unmatched()
                        return
                    }
                }
            }
            resources.items().remove(key)
        }
    }
}
