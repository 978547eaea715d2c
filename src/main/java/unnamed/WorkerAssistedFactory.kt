/*
 * A single-method factory that takes the app context and the worker parameters and returns a
 * ListenableWorker. As a fun interface it can be given as a lambda.
 */
package unnamed

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/** Hilt's WorkerAssistedFactory: builds one worker class with its collaborators (IndexedProvider). */
fun interface WorkerAssistedFactory {
    fun create(context: Context, params: WorkerParameters): ListenableWorker
}
