/*
 * Builds a PlaylistCache for tests from real collaborators over an in-memory database and a
 * synchronous test WorkManager, and starts one shared local IPTV server process for every test in
 * the JVM. Every syncer provider counts the request and throws, so a test can check that a sync
 * was attempted and that its failure left work queued. Build one fixture per test and close its db
 * afterwards; workState polls queued work by unique name.
 */
package unnamed

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import tv.bribevik.core.database.BribevikDatabase

/**
 * PlaylistCache built from its collaborators as ServiceFactory case 4 builds it, on an in-memory
 * database and a test WorkManager. The syncers are not built: the immediate sync asks for one,
 * fails and is queued as work (sync-live-<id>), as a failed sync is.
 */
class AddPlaylistFixture {
    val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * allowMainThreadQueries lets tests call DAOs directly from the test thread.
     */
    val db = Room.inMemoryDatabaseBuilder(context, BribevikDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Counts every request for a syncer; each request then fails.
     */
    val syncerAsked = AtomicInteger()
    val settings = SettingsRepository(context, DeviceCapabilities(context))
    val workManager: WorkManager
    val cache: PlaylistCache

    init {
        // Synchronous executors run WorkManager's bookkeeping on the calling thread, so enqueued
        // work is visible without waiting on a pool.
        val config = Configuration.Builder().setExecutor(SynchronousExecutor()).setTaskExecutor(SynchronousExecutor()).build()
        // Must run before WorkManager.getInstance, which then returns this test instance instead
        // of initialising the default one.
        WorkManagerImpl.setDelegate(TestWorkManagerImpl(context, config, WorkManagerTaskExecutor(config.taskExecutor)))
        workManager = WorkManager.getInstance(context)
        // One provider fills all six syncer slots; get always throws after counting.
        val syncer = dagger.Lazy<Any> { syncerAsked.incrementAndGet(); throw UnsupportedOperationException("no syncer here") }
        // The scheduler runs its jobs in a supervisor scope on the IO dispatcher, so one failed
        // job does not cancel the others.
        val scheduler = PlaylistSyncScheduler(
            context, syncer, syncer, syncer, syncer, syncer, syncer, db.playlistDao(), db.vodRecentDao(),
            NetworkStatus(context), AppCoroutineScope(CoroutineScope(SupervisorJob() + Dispatchers.IO)),
        )
        val http = HttpClient(OkHttp)
        cache = PlaylistCache(
            db.playlistDao(), ContentResolverWrapper(context), XtreamApiClient(ServerConfig(http)), PortalClient(http),
            RequestCounter(), settings, scheduler, Any(), PlaylistFileHelper(context), Dispatchers.IO,
        )
    }

    /** The state of a unique work, waiting up to 2 s for it to be enqueued. */
    fun workState(name: String): WorkInfo.State? {
        // 40 tries 50 ms apart make the 2 s; null means no work with that name appeared.
        repeat(40) {
            workManager.getWorkInfosForUniqueWork(name).get().firstOrNull()?.let { return it.state }
            Thread.sleep(50)
        }
        return null
    }

    companion object {
        /** The stand-in IPTV server (java stubs/server/StandInServer.java), started once. */
        val base: String by lazy {
            // Binding port 0 lets the OS pick a free port; the socket is closed so the server
            // process can take that port.
            val port = ServerSocket(0).use { it.localPort }
            // Runs the server source file with the current JVM's java launcher; the path is
            // relative to the working directory, so tests must run from the module root, and all
            // output is discarded.
            val server = ProcessBuilder(
                File(System.getProperty("java.home"), "bin/java").path, "stubs/server/StandInServer.java", "--port", "$port",
            ).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
            // Kills the server when the test JVM exits, since the lazy value lives for the whole
            // run.
            Runtime.getRuntime().addShutdownHook(Thread { server.destroy() })
            // Waits up to 30 s, 300 tries 100 ms apart, for a TCP connect to succeed; after that
            // the base URL is returned whether or not the server came up.
            for (i in 0 until 300) {
                if (runCatching { Socket("127.0.0.1", port).close() }.isSuccess) break
                Thread.sleep(100)
            }
            "http://127.0.0.1:$port"
        }
    }
}
