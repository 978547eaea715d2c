/*
 * Application object that owns the ServiceContainer2 the rest of the app reads through container,
 * and supplies WorkManager's configuration and Coil's singleton image loader from it. onCreate
 * installs the crash writer first and then builds the container, so the loader and the WorkManager
 * configuration work only after onCreate. The crash files it writes are what the driver's show
 * prints after each step.
 */
package tv.bribevik.app

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.util.Log
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import coil3.ImageLoader
import coil3.PlatformContext
import coil3.SingletonImageLoader
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import okio.Path.Companion.toOkioPath
import java.io.File
import kotlinx.coroutines.CoroutineScope
import tv.bribevik.core.database.BribevikDatabase
import unnamed.ChangedBits
import unnamed.ChannelHealthScheduler
import unnamed.SettingsRepository
import unnamed.ClientProvider
import unnamed.HttpClient
import unnamed.ServiceContainer2
import unnamed.WorkerAssistedFactory

/**
 * The application: builds the dependency container, gives WorkManager its worker factory (the
 * manifest turns off WorkManager's own start-up initializer) and writes uncaught crashes to
 * filesDir/crashes/crash-<time>.txt, which the crash-reports screen lists.
 */
class BribevikApplication : Application(), Configuration.Provider, SingletonImageLoader.Factory {
    lateinit var container: ServiceContainer2

    /** Auto health after each sync (ChannelHealthScheduler.checkAfterSyncs), started once by MainActivity. */
    val autoHealthAfterSync by lazy {
        // Being lazy, the checker starts on the first read only, so later activities, including a
        // driver restart or recreate, do not start a second one.
        ChannelHealthScheduler(this).checkAfterSyncs(container.scope.get() as CoroutineScope, container.settings.get() as SettingsRepository,
            ChangedBits.provideUserDao(container.database.get() as BribevikDatabase))
    }

    /** The image loader's HTTP client (ErrorHandler case 14 reads it). */
    @JvmField var imageClient: ClientProvider? = null

    override fun onCreate() {
        super.onCreate()
        // Installed before the container is built, so a crash while building it is recorded too.
        installCrashWriter()
        container = ServiceContainer2(this)
        // The provider defers container.imageHttpClient until it is asked for; newImageLoader
        // relies on this field being set.
        imageClient = ClientProvider { container.imageHttpClient.get() }
    }

    /**
     * Coil's loader: a memory cache of 10% of the heap class on a low-RAM device, else 20%, and a disk
     * cache in cacheDir/image_cache of 100 MiB or 250 MiB (ActionTask cases 4 and 5, which stay out),
     * fetching through the image HTTP client.
     */
    override fun newImageLoader(context: PlatformContext): ImageLoader {
        // The low-RAM flag decides both the memory and the disk cache size.
        val lowRam = getSystemService(ActivityManager::class.java)!!.isLowRamDevice
        return ImageLoader.Builder(context)
            .memoryCache { MemoryCache.Builder().maxSizePercent(context, if (lowRam) 0.1 else 0.2).build() }
            .diskCache { DiskCache.Builder().directory(cacheDir.resolve("image_cache").toOkioPath())
                .maxSizeBytes(if (lowRam) 104857600L else 262144000L).build() }
            .components { add(OkHttpNetworkFetcherFactory(callFactory = { (imageClient!!.get() as HttpClient).client })) }
            .build()
    }

    /**
     * A new configuration with a new Workers is built on every read; reading it before onCreate
     * fails because container is still unset.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(Workers(container)).build()

    /** Hilt's worker factory: each worker class is built by its assisted factory in the container. */
    private class Workers(private val container: ServiceContainer2) : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
            // Matches the fully qualified worker class name stored in the work request; any other
            // name returns null, which makes WorkManager fall back to its default way of creating
            // workers.
            val factory = when (workerClassName) {
                "tv.bribevik.core.data.health.ChannelHealthWorker" -> container.channelHealthWorkerFactory
                "tv.bribevik.core.data.sync.PlaylistSyncWorker" -> container.playlistSyncWorkerFactory
                "tv.bribevik.core.data.ReminderWorker" -> container.reminderWorkerFactory
                else -> return null
            }
            // The matched container entry is cast to WorkerAssistedFactory and builds the worker
            // from the context and parameters that WorkManager passed.
            return (factory.get() as WorkerAssistedFactory).create(appContext, workerParameters)
        }
    }

    private fun installCrashWriter() {
        // The handler that was in place before is kept so the chain continues after the file is
        // written.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            try {
                val dir = File(filesDir, "crashes").apply { mkdirs() }
                // Each crash gets its own file, named by its millisecond time, that holds the
                // thread name and the stack trace.
                File(dir, "crash-${System.currentTimeMillis()}.txt").writeText("thread: ${thread.name}\n" + Log.getStackTraceString(error))
            } catch (_: Throwable) {
            }
            // Reached even when writing failed; with no previous handler the error goes no
            // further.
            previous?.uncaughtException(thread, error)
        }
    }

    companion object {
        /** The Compose compiler's stability field ($stable) the decompiled callers read. */
        @JvmField val stableFlags = 0
    }
}
