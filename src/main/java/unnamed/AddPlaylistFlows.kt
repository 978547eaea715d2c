/*
 * Implements two add-playlist paths as PlaylistCache extensions. addStalkerPlaylist builds the
 * portal address, lets PortalConnector create the playlist, turns its refusal into a screen error,
 * then stores the note and selects the playlist. importM3uFile copies a picked document into a
 * size-capped temporary file. storePickedFile then parses that file, keeps a permanent copy,
 * inserts an encrypted source row, registers the connection, announces the id and schedules
 * refreshes. The temporary file is deleted on every exit.
 */
package unnamed

import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

/*
 * The add flows AddPlaylistViewModel calls on PlaylistCache that no given file names:
 * addStalkerPlaylist (its body is PortalConnector) and importM3uFile (SuspendTaskBody case 12
 * copies the picked file, PlaybackCoroutine mode 1 checks and stores it; both files stay out).
 */

/**
 * Adds a Stalker portal and selects it. [portal] is the phone form's server address, with [endpoint] the path
 * under it; on the TV the portal is null and [endpoint] holds the whole address. The portal's
 * refusals come back as the add screen's errors (ResetException).
 */
@Suppress("UNUSED_PARAMETER")
suspend fun PlaylistCache.addStalkerPlaylist(
    endpoint: String, mac: String, name: String, deviceId: String, note: String?, portal: String?,
): Long {
    val address = when {
        portal == null -> endpoint
        endpoint.isEmpty() -> portal
        else -> portal.trimEnd('/') + "/" + endpoint.trimStart('/')
    }
    val id = try {
        // The connector is built and invoked at once, and its result is the id used below.
        PortalConnector(address, mac, "", "", this, null, name)()
    } catch (e: PortalException) {
        // A refusal without an error kind becomes INVALID_RESPONSE. A kind name that ErrorKind
        // lacks would make valueOf throw IllegalArgumentException instead.
        throw ResetException(e.error?.let { ErrorKind.valueOf(it.name) } ?: ErrorKind.INVALID_RESPONSE)
    }
    // The note is saved only once the id exists.
    setPlaylistNote(id, note)
    // The new portal becomes the selected playlist, as an added Xtream account does
    // (addXtreamPlaylist): the Live screen lists the selected playlist's channels.
    database.setSelectedPlaylistId(id)
    return id
}

/** A picked playlist file is read up to 100 MiB. */
private const val MAX_PICKED_BYTES = 100L * 1024 * 1024

/** Copies input to file; false (and the rest left unread) once more than max bytes arrived. */
private fun copyAtMost(input: java.io.InputStream, file: File, max: Long): Boolean {
    // FileOutputStream creates or truncates the file before the first read.
    FileOutputStream(file).use { out ->
        val buffer = ByteArray(8192)
        var total = 0L
        while (true) {
            val read = input.read(buffer)
            // A read of 0 ends the copy as well, not only end of stream (-1).
            if (read <= 0) return true
            total += read
            // The limit is checked before writing, so at most max bytes reach the file. Example:
            // with max 100, reads of 64 and 64 reach 128 on the second read, which returns false
            // with 64 bytes written.
            if (total > max) return false
            out.write(buffer, 0, read)
        }
    }
}

/**
 * Imports a playlist file picked on the device: copied to cache/m3u-picked, checked to hold
 * entries, kept as filesDir/m3u/<uuid>.m3u ("file:m3u/<uuid>.m3u") and stored as an M3U playlist
 * refreshed every 12 h. Returns null on success, else the screen's error.
 */
suspend fun PlaylistCache.importM3uFile(uri: Uri, name: String?): ErrorCode? {
    // The name takes the first 8 hex characters of a random UUID, e.g. M3U-1a2b3c4d.m3u. The title
    // fallback strips exactly that "-1a2b3c4d" suffix, so an unnamed import is titled M3U.
    val file = File(urlResolver.pickedDirectory(), "M3U-" + UUID.randomUUID().toString().take(8) + ".m3u")
    try {
        // Opening and copying run on the cache's dispatcher. A null stream from open makes the
        // block null, which returns UNKNOWN.
        val copied = withContext(dispatcher) {
            urlResolver.open(uri)?.use { input -> copyAtMost(input, file, MAX_PICKED_BYTES) }
        } ?: return ErrorCode.UNKNOWN
        if (!copied) return ErrorCode.FILE_TOO_LARGE
        withContext(dispatcher) { storePickedFile(file, name) }
        return null
    } catch (e: CancellationException) {
        // Cancellation is rethrown ahead of the generic catch, so a cancelled import is not
        // reported as UNKNOWN.
        throw e
    } catch (e: ResetException) {
        // Refusals thrown by storePickedFile become screen errors through
        // AddPlaylistViewModel.mapError.
        return AddPlaylistViewModel.mapError(e.kind)
    } catch (e: Exception) {
        // Only the exception's class name is logged.
        AppLogger.log(e.javaClass.simpleName)
        return ErrorCode.UNKNOWN
    } finally {
        // Runs after success too, because storePickedFile has already copied the file to its own
        // place. A failed delete is ignored.
        runCatching { file.delete() }
    }
}

/** PlaybackCoroutine mode 1: a file with no entries is refused (a lone stream address as such). */
private suspend fun PlaylistCache.storePickedFile(file: File, name: String?): Long {
    // Filled while the parser pulls lines. Used to tell a lone stream address apart from a file
    // that is simply unreadable.
    var streamLines = 0
    var entryHeaders = 0
    val hasEntries = try {
        // The line sequence is lazy, so onEach counts only the lines the parser actually consumes.
        // The #EXTINF test ignores case, and other lines starting with # count as neither kind.
        file.bufferedReader().use { reader ->
            M3uParser.parse(reader.lineSequence().onEach { line ->
                val t = line.trim()
                if (t.startsWith("#EXTINF", ignoreCase = true)) entryHeaders++
                else if (t.isNotEmpty() && !t.startsWith("#")) streamLines++
            }).entries.firstOrNull() != null
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Any parse failure counts as no entries, which ends as INVALID_RESPONSE unless the
        // counters point to a lone stream.
        false
    }
    if (!hasEntries && streamLines > 0 && entryHeaders == 0) throw ResetException(ErrorKind.SINGLE_STREAM)
    if (!hasEntries) throw ResetException(ErrorKind.INVALID_RESPONSE)
    val fileName = UUID.randomUUID().toString() + ".m3u"
    // copyTo refuses to overwrite an existing file; the fresh UUID name keeps the target new.
    file.copyTo(File(urlResolver.m3uDirectory(), fileName))
    // The location is kept relative to the files directory, not as an absolute path.
    val location = "file:m3u/$fileName"
    // Only the location is filled in; the six other fields are empty strings.
    val source = PlaylistSource(listOf(location), "", "", "", "", "", "")
    // A blank title falls back to the file name without a "-xxxxxxxx" suffix, else "M3U".
    val title = name?.trim()?.takeIf { it.isNotEmpty() }
        ?: file.name.substringBefore(".").trim().replace(Regex("-[0-9a-f]{8}$"), "").take(60).ifEmpty { "M3U" }
    // The source is stored as JSON encrypted by the cache's cipher.
    val encrypted = cipher.encrypt(json.encodeToString(PlaylistSource.serializer(), source).encodeToByteArray())
    val id = playlistDao.insert(PlaylistEntity(0L, title, "M3U", encrypted, null, "ts", 0, false, System.currentTimeMillis(), null))
    // The new id enters the in-memory connection map before the event is emitted.
    connections[id] = PlaylistConnection(id, source.urls, "", "", null, "ts", 0, location)
    // Listeners receive the id only after both the row and the connection exist.
    playlistEvents.emit(id)
    // Any earlier refresh for this id is cancelled before the new one is scheduled.
    scheduler.cancelRefresh(id)
    scheduler.scheduleRefresh(id, 12L)
    return id
}
