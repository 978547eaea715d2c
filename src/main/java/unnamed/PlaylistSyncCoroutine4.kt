/*
 * Runs one of two suspending actions on its argument, and the constructor used picks which. The
 * LongRef/ObjectRef form checks an HTTP response's status and Content-Type and then copies its
 * body into the shared output stream. It keeps a running byte count in the caller's LongRef, so
 * the caller sees the total and the size limit counts everything added there. The focus form reads
 * and clears the pending restore fields in FocusRestoreState, may scroll back, and requests focus
 * on a requester chosen by key.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.ContentType
import io.ktor.utils.io.readAvailable
import java.io.FileOutputStream
import java.util.Locale
import kotlin.jvm.internal.Ref

class PlaylistSyncCoroutine4 private constructor(
    private val variant: Byte,
    private val state: Any?,
    private val first: Any,
    private val second: Any,
) : suspend (Any?) -> Unit {

    constructor(
        focusState: FocusRestoreState,
        scrollState: ScrollState,
        focusRequesters: Map<String, FocusRequester>,
    ) : this(1, focusState, scrollState, focusRequesters)

    constructor(
        totalBytes: Ref.LongRef,
        output: Ref.ObjectRef<FileOutputStream>,
    ) : this(0, null, totalBytes, output)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(arg: Any?) {
        when (variant.toInt()) {
            0 -> {
                // Streams the playlist body into the output file
                val response = arg as HttpResponse
                val totalBytes = first as Ref.LongRef
                val output = second as Ref.ObjectRef<FileOutputStream>
                val status = response.status.value
                // Any status outside 200..299, such as 304 or 404, throws before any bytes are
                // written.
                if (200 > status || status >= 300) {
                    throw HttpStatusException(status)
                }
                val header = response.headers["Content-Type"]
                val contentType = if (header != null) ContentType.parse(header) else null
                val type = contentType?.toString()
                if (type != null) {
                    // Lowercasing lets a type such as audio/x-mpegURL pass the mpegurl check.
                    val lower = type.lowercase(Locale.ROOT)
                    // Audio and video bodies are rejected unless they are mpegurl playlists
                    if ((lower.startsWith("audio/") || lower.startsWith("video/")) && !lower.contains("mpegurl")) {
                        throw UnsupportedMediaException()
                    }
                }
                val channel = response.bodyAsChannel()
                val buffer = ByteArray(65536)
                while (true) {
                    // readAvailable returns -1 once the channel is closed and drained, which ends
                    // the copy without error.
                    val read = channel.readAvailable(buffer, 0, buffer.size)
                    if (read < 0) {
                        return
                    }
                    totalBytes.element += read
                    // The limit is checked after counting but before writing, so a chunk that
                    // crosses it is never written; a total of 104857000 plus a 65536-byte read
                    // throws.
                    if (totalBytes.element > 104857600L) {
                        throw PlaylistTooLargeException("Playlist exceeded 104857600 bytes")
                    }
                    output.element.write(buffer, 0, read)
                }
            }
            else -> {
                // Restores the scroll position and focus after returning to the screen
                val focusState = state as FocusRestoreState
                val scrollState = first as ScrollState
                val focusRequesters = second as Map<String, FocusRequester>
                val pendingKey = focusState.pendingKey
                val restoreKey =
                    if (pendingKey == null || focusState.pendingSection != FocusSection.TOP || pendingKey != "playlists") null else pendingKey
                // The pending fields and the offset are consumed here, so the next run sees them
                // empty whatever happens below.
                focusState.pendingSection = null
                focusState.pendingKey = null
                val offset = focusState.scrollOffset
                focusState.scrollOffset = 0
                val lastSection = focusState.lastSection
                // Focus goes to "playlists" unless no restore is pending and lastSection names a
                // known requester, in which case that section's name is the key.
                var key = "playlists"
                if (restoreKey == null) {
                    if (lastSection != null && focusRequesters.containsKey(lastSection.name)) {
                        key = lastSection.name
                    }
                    focusState.lastSection = null
                } else {
                    // Scrolls by the gap from the current position: an offset of 800 with a value
                    // of 300 scrolls 500 pixels down. Any failure is ignored.
                    runCatching { scrollState.animateScrollBy((offset - scrollState.value).toFloat()) }
                }
                // getValue throws for a key with no requester, and runCatching absorbs that.
                runCatching { focusRequesters.getValue(key).requestFocus() }
                // Waits for the next frame before repeating the same focus request.
                withFrameNanos { }
                runCatching { focusRequesters.getValue(key).requestFocus() }
            }
        }
    }
}
