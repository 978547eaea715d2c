/*
 * Maps stored playlist locations of the form "file:<path>" onto files in the app's private m3u
 * folder and supplies the cache folders used while picking and restoring files. resolveFile is the
 * check every other lookup goes through; resolve and targetFileFor only wrap it. Each folder
 * getter calls mkdirs on every call, so the directory is created if missing before anything writes
 * into it.
 */
package unnamed

import android.content.Context
import java.io.File

/**
 * Playlists kept as local files: an imported M3U is stored as filesDir/m3u/<uuid>.m3u under the
 * location "file:m3u/<uuid>.m3u" (PlaybackCoroutine.importPlaylist); restored backups are staged
 * in [stagingDirectory] before they are moved to their location.
 */
class PlaylistFileHelper(private val context: Context) {
    fun m3uDirectory(): File = File(context.filesDir, "m3u").apply { mkdirs() }

    fun stagingDirectory(): File = File(context.cacheDir, "m3u-staging").apply { mkdirs() }

    /** Where a file picked on the device is copied before its import (AddPlaylistFlows.importM3uFile). */
    fun pickedDirectory(): File = File(context.cacheDir, "m3u-picked").apply { mkdirs() }

    fun open(uri: android.net.Uri): java.io.InputStream? = context.contentResolver.openInputStream(uri)

    fun isLocalFile(url: String): Boolean = url.startsWith(FILE_PREFIX)

    /** The file of a local location, or null when it is not one or points outside the m3u folder. */
    fun resolveFile(url: String): File? {
        if (!isLocalFile(url)) return null
        // Trace: "file:m3u/a.m3u" gives filesDir/m3u/a.m3u, whose parent is the m3u folder, so it
        // is returned; "file:m3u/../x" canonicalises to filesDir/x and "file:m3u/d/a.m3u" has
        // parent m3u/d, so both give null.
        val file = File(context.filesDir, url.removePrefix(FILE_PREFIX)).canonicalFile
        return file.takeIf { it.parentFile == m3uDirectory().canonicalFile }
    }

    /** A local location as a path; other URLs unchanged (PlaylistCache.resolveUrl). */
    fun resolve(url: String): String = resolveFile(url)?.path ?: url

    /** Where a staged file for the location belongs (null when the location isn't a local file). */
    fun targetFileFor(location: String): File? = resolveFile(location)

    companion object {
        private const val FILE_PREFIX = "file:"
        private val namePattern = Regex("[A-Za-z0-9._-]{1,128}")

        /** A plain file name: letters, digits, '.', '_' and '-', not hidden (PlaylistCache.getPlaylistName). */
        @JvmStatic
        fun isValid(name: String): Boolean = namePattern.matches(name) && !name.startsWith(".")
    }
}
