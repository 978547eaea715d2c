/*
 * Gives callers a small request, data and enqueue API over WorkManager. s75 collects an initial
 * delay and the input data in c.e, then builds a one-time request. lf8 builds that Data from
 * value-key pairs, to8 fetches the WorkManager, and ho8 enqueues the built requests as unique
 * work.
 */
package unnamed

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

/** WorkManager under its R8 names, as ReminderEnqueueCoroutine calls it. */

/** WorkRequest.Builder: `c` its work spec (whose `e` is the input data), d = setInitialDelay, a = build. */
abstract class dp8 {
    @JvmField val c = WorkSpecInput()
    abstract fun d(duration: Long, unit: TimeUnit): dp8
    abstract fun a(): Any
}

/** The work spec's input field. */
class WorkSpecInput {
    @JvmField var e: Data = Data.EMPTY
}

/** OneTimeWorkRequest.Builder. */
class s75(workerClass: Class<out ListenableWorker>) : dp8() {
    private val real = OneTimeWorkRequest.Builder(workerClass)
    override fun d(duration: Long, unit: TimeUnit): dp8 = apply { real.setInitialDelay(duration, unit) }
    /**
     * c.e is copied into the builder only here, so assign it before a(); the Data current at that
     * moment is what the request carries.
     */
    override fun a(): Any = real.setInputData(c.e).build()
}

typealias t75 = OneTimeWorkRequest
typealias p22 = ExistingWorkPolicy

/** kotlin.Pair as the work data's key (o) and value (p). */
class vd5(@JvmField val o: Any?, @JvmField val p: Any?)

/** Data.Builder: f = put (the callers pass the value first), d = build. */
class lf8(@Suppress("UNUSED_PARAMETER") unused: Int) {
    private val real = Data.Builder()
    /**
     * Swaps to put(key, value). Data.Builder.put throws IllegalArgumentException for values that
     * are not primitives, strings or arrays of them.
     */
    fun f(value: Any?, key: String): lf8 = apply { real.put(key, value) }
    fun d(): Data = real.build()
}

/** WorkManager.getInstance. */
object to8 {
    @JvmStatic fun b(context: Context): WorkManager = WorkManager.getInstance(context)
}

/** A unique-work continuation: a = enqueue. */
class ho8(
    private val workManager: WorkManager,
    private val name: String,
    private val policy: ExistingWorkPolicy,
    private val work: List<OneTimeWorkRequest>,
    @Suppress("UNUSED_PARAMETER") unused: Int,
) {
    /**
     * enqueueUniqueWork returns an Operation that tracks the enqueue, which WorkManager carries
     * out asynchronously.
     */
    fun a(): Operation = workManager.enqueueUniqueWork(name, policy, work)
}
