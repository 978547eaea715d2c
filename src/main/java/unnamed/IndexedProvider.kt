/*
 * create fetches the container from factory on every call and picks the worker by index. Any index
 * other than 0 and 1 yields ReminderWorker.
 */
package unnamed

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import tv.bribevik.core.data.health.ChannelHealthWorker

/**
 * Hilt's generated worker factories (ServiceFactory cases 2, 30 and 31): index 0 builds
 * ChannelHealthWorker, 1 PlaylistSyncWorker, 2 ReminderWorker, each with its collaborators from
 * the container. PlaylistSyncWorker and ReminderWorker are looked up by name (their constructors
 * take the container's products as they come); ChannelHealthWorker is built directly.
 */
class IndexedProvider(private val factory: InstanceSource, private val index: Byte) : WorkerAssistedFactory {
    override fun create(context: Context, params: WorkerParameters): ListenableWorker {
        val c = factory.container()
        return when (index.toInt()) {
            // These casts throw ClassCastException if the container's providers return other
            // types.
            0 -> ChannelHealthWorker(context, params, c.streamHealthChecker.get() as StreamHealthChecker,
                c.sessionRepository.get() as SessionRepository)
            1 -> worker("tv.bribevik.core.data.sync.PlaylistSyncWorker", context, params,
                c.radioStationSyncer.get(), c.movieKey.get(), c.vodKey.get(), c.lifecycleKey.get(),
                c.sessionKey.get(), c.tokenKey.get(), c.epgSource(), c.pageSource())
            // epg_reminders is cleaned up beside the programmes (StreamDbOperation kinds 10, 11).
            else -> worker("tv.bribevik.core.data.ReminderWorker", context, params, c.programmeCleanerHolder())
        }
    }

    /**
     * The class must have exactly one public constructor, or single throws, and the arguments must
     * come in its parameter order. Index 1 passes ten arguments (context, params and eight
     * container values); index 2 passes three.
     */
    private fun worker(name: String, vararg args: Any?): ListenableWorker =
        Class.forName(name).constructors.single().newInstance(*args) as ListenableWorker
}
