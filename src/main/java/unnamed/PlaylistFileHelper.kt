package unnamed

import android.content.Context
import java.io.File
import java.net.URI

/**
 * The playlist files imported from the device (ImportFile, a phone upload): they are copied into
 * a staging directory as "staged-..." and then moved under the app's playlists directory, where a
 * playlist refers to its file by a file:// URL (ServiceFactory case 26).
 */
class PlaylistFileHelper(private val context: Context) {
    private val directory: File get() = File(context.filesDir, "playlists").apply { mkdirs() }

    /** Where imports are copied before they are checked; only files here may be moved in. */
    fun stagingDirectory(): File = File(context.cacheDir, "playlist-staging").apply { mkdirs() }

    /** The stored file for an imported file named [originalPath], or null for an unusable name. */
    fun targetFileFor(originalPath: String): File? {
        val name = originalPath.substringAfterLast('/').substringAfterLast('\\')
        return if (isValid(name)) File(directory, name) else null
    }

    fun isLocalFile(url: String): Boolean = url.startsWith("file:", ignoreCase = true)

    /** The file of a local playlist URL, or null when it points outside the playlists directory. */
    fun resolveFile(url: String): File? {
        if (!isLocalFile(url)) return null
        val file = runCatching { File(URI(url)) }.getOrNull() ?: return null
        val parent = file.canonicalFile.parentFile ?: return null
        return if (parent == directory.canonicalFile) file else null
    }

    /** A local playlist URL as a path; other URLs unchanged. */
    fun resolve(url: String): String = resolveFile(url)?.path ?: url

    /** The URL a stored playlist file is referred to by. */
    fun urlOf(file: File): String = file.toURI().toString()

    companion object {
        private val namePattern = Regex("[A-Za-z0-9._-]{1,128}")

        /** A plain file name: letters, digits, '.', '_' and '-', not hidden, not "." or "..". */
        @JvmStatic
        fun isValid(name: String): Boolean = namePattern.matches(name) && !name.startsWith(".")
    }
}

/** The playlist type ("M3U", "XTREAM", "STALKER") under PlaylistCache's name. */
val PlaylistEntity.kind: String get() = type

/** A Stalker portal playlist once its stored credentials are decrypted (PlaylistCache.stalkerById). */
data class StalkerPortal(
    val id: Long,
    val url: String,
    val mac: String,
    val login: String,
    val password: String,
    val name: String?,
)

typealias ChannelInfo2 = StalkerPortal
