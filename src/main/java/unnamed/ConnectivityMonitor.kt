package unnamed

import android.content.Context
import io.ktor.client.request.header
import io.ktor.client.request.prepareGet
import io.ktor.http.HttpHeaders
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Downloads a remote M3U playlist into a temporary file of the cache for PlaylistSyncer
 * (DataModule.provideConnectivityMonitor). The body is streamed by PlaylistSyncCoroutine4 kind 0:
 * 2xx only, audio/video bodies refused unless mpegurl, at most 100 MiB.
 */
class ConnectivityMonitor(private val api: ApiClient, private val context: Context) {
    suspend fun download(url: String, userAgent: String?): File = withContext(Dispatchers.IO) {
        val file = File.createTempFile("playlist-", ".m3u", context.cacheDir)
        try {
            FileOutputStream(file).use { stream ->
                val output = Ref.ObjectRef<FileOutputStream>().apply { element = stream }
                api.config.client.prepareGet(url) {
                    if (!userAgent.isNullOrBlank()) header(HttpHeaders.UserAgent, userAgent)
                }.execute { response -> streamBody(Ref.LongRef(), output).invoke(response) }
            }
            file
        } catch (e: Throwable) {
            file.delete()
            throw e
        }
    }

    /** PlaylistSyncCoroutine4(totalBytes, output). */
    private fun streamBody(total: Ref.LongRef, output: Ref.ObjectRef<FileOutputStream>): suspend (Any?) -> Unit =
        PlaylistSyncCoroutine4(total, output)
}
