/*
 * Runs a small Ktor web server that a phone uses to reach the TV, with HTML pages, a session
 * clock, routes and size-limited body readers. ServerModule maps each path under a token to a
 * task. Every task checks the token through EmbeddedServerHost, touches the shared ServerSession,
 * and refuses work while the host is stopping. Bodies are read through CollectBody or
 * SaveBodyToFile, which report back through Ref flags. Results go either to the host's handlers or
 * into its pendingQueue for the app. The index page's script posts a ping at a fixed interval.
 */
package unnamed

import io.ktor.http.HttpStatusCode
import io.ktor.http.content.PartData
import io.ktor.http.content.forEachPart
import io.ktor.http.parseQueryString
import io.ktor.server.request.receiveMultipart
import io.ktor.server.application.Application
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.route
import io.ktor.server.routing.routing
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.Inet4Address
import java.net.InetSocketAddress
import java.net.NetworkInterface
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.jvm.internal.Ref

/*
 * The embedded server's own parts (network.md "Embedded server"): its texts and pages, the
 * session clock, the routes, the bounded body readers and what a phone posts.
 */

/** Reads a value per request: the shared file, the backup bytes. */
interface ServerHandler {
    /**
     * The defaults give no value, and accept returns null, which ChannelCreateTask reads as
     * success.
     */
    fun get(): Any? = null

    /** Receives what a phone sent (a LoginRequest); the returned text, if any, is shown as an error. */
    suspend fun accept(value: Any?): Any? = null
}

interface ServerTask : ServerHandler

interface TimeProvider : () -> Any?

/** EmbeddedServerHost's fallback: the M3U upload directory (UploadFileTarget); with one the restore route is offered too. */
interface RestoreTarget : () -> Any?

/** A queue of uploads between the server and the app. */
typealias ManagedNetwork = ConcurrentLinkedQueue<Any>

/**
 * These are null-safe reads: a missing provider or handler yields null instead of throwing.
 */
fun (() -> Any?)?.get(): Any? = this?.invoke()

fun ServerHandler?.get(): Any? = this?.get()

/** The wall clock (ms). */
object DefaultClock {
    /**
     * The time is boxed as Any, and ServerSession reads it back through Number.
     */
    @JvmField
    val instance: () -> Any? = { System.currentTimeMillis() }
}

/** The constructor's defaults: nothing to offer (no upload directory, no backup, no restore target). */
class DefaultProviders(@Suppress("UNUSED_PARAMETER") kind: Int) : () -> Any? {
    /**
     * Always yields null, the "nothing to offer" value that callers check for.
     */
    override fun invoke(): Any? = null
}

/** One byte as two lower-case hex digits (the token's text). */
class PlaylistSaverHelper(@Suppress("UNUSED_PARAMETER") kind: Int) : (Byte) -> CharSequence {
    /**
     * The mask turns the signed byte into 0..255, so byte -1 prints "ff" rather than "ffffffff",
     * and 10 prints "0a".
     */
    override fun invoke(b: Byte): CharSequence = "%02x".format(b.toInt() and 0xff)
}

/** A text file the TV offers to the phone (GET /{token}/file). */
class SharedFile(@JvmField val name: String, @JvmField val content: ByteArray?)

/** What a phone posts on the index page (AddPlaylistViewModel.submitQrRequest); absent fields are empty. */
data class LoginRequest(
    val type: String,
    val serverUrl: String,
    val username: String = "",
    val password: String = "",
    val epgUrl: String = "",
    val playlistName: String = "",
    val playlistNote: String = "",
)

/** The server's texts (the app passes translated ones). */
open class ServerTexts(
    val title: String = "Bribevik",
    val indexTitle: String = "Add a playlist",
    val indexHint: String = "Enter an M3U address, an Xtream account or a Stalker portal.",
    val sentMessage: String = "Sent to the TV.",
    val invalidMessage: String = "Check the address and try again.",
    val busyMessage: String = "The TV is busy. Try again in a moment.",
    val restoreTitle: String = "Restore a backup",
    val restoreHint: String = "Choose a .bribevik backup file.",
    val backupFileLabel: String = "Backup file",
    val uploadLabel: String = "Upload",
    val playlistTitle: String = "Upload a playlist",
    val playlistHint: String = "Choose an .m3u or .m3u8 file.",
    val playlistFileLabel: String = "Playlist file",
)

/** Activity of the phone's session: it lapses five minutes after the last request that touched it. */
class ServerSession(private val clock: () -> Any?) {
    /**
     * Set when the session is built, so a new session is active for its first five minutes. It is
     * volatile so that a touch from one request thread is seen by isEnabled on any other.
     */
    @Volatile
    private var lastSeen: Long = now()

    private fun now(): Long = (clock() as Number).toLong()

    fun touch() {
        lastSeen = now()
    }

    /**
     * The check is inclusive: a session touched at t is still enabled at t + 300000 ms and lapses
     * at t + 300001.
     */
    fun isEnabled(): Boolean = now() - lastSeen <= TIMEOUT_MS

    companion object {
        const val TIMEOUT_MS = 5 * 60_000L
    }
}

/**
 * Builds the server's HTML as plain strings. Every text from ServerTexts or from an error goes
 * through escape, while body fragments passed to renderLayout are inserted as they are.
 */
object HtmlPages {
    /**
     * Replaces the five HTML-special characters with entities, so Tom's <b> becomes Tom&#39;s
     * &lt;b&gt;. Because quotes are covered too, values also fit inside quoted attributes.
     */
    @JvmStatic
    fun escape(text: String): String = buildString {
        for (c in text) {
            when (c) {
                '&' -> append("&amp;")
                '<' -> append("&lt;")
                '>' -> append("&gt;")
                '"' -> append("&quot;")
                '\'' -> append("&#39;")
                else -> append(c)
            }
        }
    }

    @JvmStatic
    fun renderLayout(options: ServerTexts, body: String): String =
        "<!doctype html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
            "<title>" + escape(options.title) + "</title></head><body>" + body + "</body></html>"

    @JvmStatic
    fun renderMessage(options: ServerTexts, message: String): String = renderLayout(options, "<p>" + escape(message) + "</p>")

    /** The login form; the page pings the server every keepAliveSeconds so the session stays open. */
    @JvmStatic
    fun renderIndex(options: ServerTexts, error: String?, keepAliveSeconds: Int): String {
        // The field names come from this code, so only the label is escaped.
        fun field(name: String, label: String, type: String = "text") =
            "<label for=\"$name\">" + escape(label) + "</label><input id=\"$name\" name=\"$name\" type=\"$type\" autocomplete=\"off\">"
        // keepAliveSeconds is in seconds but setInterval wants ms, so 30 becomes 30000. Fetch
        // errors are swallowed, so a failed ping does not stop the timer.
        return renderLayout(
            options,
            "<h1>" + escape(options.indexTitle) + "</h1><p>" + escape(options.indexHint) + "</p>" +
                (if (error != null) "<p class=\"error\">" + escape(error) + "</p>" else "") +
                "<form method=\"post\" autocomplete=\"off\"><select name=\"type\"><option value=\"m3u\">M3U</option>" +
                "<option value=\"xtream\">Xtream</option><option value=\"stalker\">Stalker</option></select>" +
                field("serverUrl", "Address", "url") + field("username", "Username") + field("password", "Password", "password") +
                field("epgUrl", "EPG address", "url") + field("playlistName", "Name") + field("playlistNote", "Note") +
                "<button type=\"submit\">OK</button></form>" +
                "<script>setInterval(function(){fetch('ping',{method:'POST'}).catch(function(){})}," + keepAliveSeconds * 1000 + ")</script>"
        )
    }
}

/** The routes (ActionDispatcher2 case 18), installed as the server's module (kind 7). */
class ServerModule(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") unused: Any?, private val host: EmbeddedServerHost) {
    /**
     * Ktor picks the most specific route for a request, so the {...} tail-card route only gets
     * requests that no token route takes, and hands them to host.keepAlive. Each route wraps
     * Ktor's call in a ServerCall before calling its task.
     */
    fun install(application: Application) {
        application.routing {
            get("/{token}") { PageRouteContinuation(0, host)(ServerCall(call)) }
            post("/{token}") { ChannelCreateTask(host)(ServerCall(call)) }
            route("{...}") { handle { host.keepAlive(ServerCall(call)) } }
            get("/{token}/backup") { PageRouteContinuation(1, host)(ServerCall(call)) }
            get("/{token}/file") { PageRouteContinuation(2, host)(ServerCall(call)) }
            get("/{token}/restore") { PageRouteContinuation(3, host)(ServerCall(call)) }
            post("/{token}/restore") { RestoreRouteTask(host)(ServerCall(call)) }
            get("/{token}/m3u") { PageRouteContinuation(4, host)(ServerCall(call)) }
            post("/{token}/m3u") { M3uRouteTask(host)(ServerCall(call)) }
        }
    }
}

/** POST /{token}: a login or playlist address from the phone, as a form, handed to the host's handler. */
class ChannelCreateTask(private val host: EmbeddedServerHost) {
    /**
     * The steps run in a fixed order. The token is checked before anything else and refused with a
     * bare 403. The session is touched only for a valid token, and a stopping host answers Busy
     * before the body is read.
     */
    suspend operator fun invoke(request: ServerCall) {
        if (!host.checkToken(request)) {
            request.respond(HttpStatusCode.Forbidden, statusType())
            return
        }
        host.sessionStore.touch()
        val options = host.settings
        if (host.stopping) {
            EmbeddedServerHost.launchRequest(request, HttpStatusCode.Busy, HtmlPages.renderMessage(options, options.busyMessage))
            return
        }
        // Reads at most 16384 bytes. BodyTooLarge is answered with 413 and any other non-bytes
        // result with 400; both re-render the form with the invalid message.
        val body = host.readBody(request, MAX_FORM_BYTES)
        if (body !is BodyBytes) {
            val status = if (body == BodyTooLarge) HttpStatusCode.PayloadTooLarge else HttpStatusCode.BadRequest
            EmbeddedServerHost.launchRequest(request, status, HtmlPages.renderIndex(options, options.invalidMessage, 30))
            return
        }
        val login = parseLogin(body.bytes.toString(Charsets.UTF_8))
        // A form that parseLogin rejects never reaches the handler. Otherwise the handler's
        // returned text, if any, becomes the error shown above the re-rendered form.
        val error = if (login == null) options.invalidMessage else host.handler.accept(login) as String?
        if (error != null) {
            EmbeddedServerHost.launchRequest(request, HttpStatusCode.BadRequest, HtmlPages.renderIndex(options, error, 30))
            return
        }
        EmbeddedServerHost.launchRequest(request, HttpStatusCode.Ok, HtmlPages.renderMessage(options, options.sentMessage))
    }

    companion object {
        const val MAX_FORM_BYTES = 16 * 1024

        /** A form with a known type and an http(s) address; blank optional fields are null. */
        @JvmStatic
        fun parseLogin(form: String): LoginRequest? {
            val p = parseQueryString(form)
            fun opt(name: String) = p[name]?.trim() ?: ""
            val type = opt("type").lowercase()
            val url = opt("serverUrl")
            if (type !in setOf("m3u", "xtream", "stalker")) return null
            if (!url.startsWith("http://") && !url.startsWith("https://")) return null
            return LoginRequest(type, url, opt("username"), opt("password"), opt("epgUrl"), opt("playlistName"), opt("playlistNote"))
        }
    }
}

/**
 * Describes HttpStatusCode as the response type for bare status answers such as 403 and 404.
 */
private fun statusType() = ServerTypeInfo(HttpStatusCode::class, false, null)

/** Results of EmbeddedServerHost.readBody / receiveToFile. */
object BodyTooLarge
object BodyMissing
class BodyBytes(@JvmField val bytes: ByteArray)
object FileTooLarge
object FileMissing
class SavedFile(@JvmField val file: File)

object BodyReading {
    /**
     * Runs reader on the channel directly and adds no limit or cleanup of its own.
     */
    @JvmStatic
    suspend fun consume(channel: BodyChannel, reader: suspend (ByteReadChannel) -> Unit) = reader(channel)
}

/** Copies a body into out, stopping once more than maxBytes arrived; complete is set at its end. */
class CollectBody(
    private val complete: Ref.BooleanRef,
    private val received: Ref.LongRef,
    private val maxBytes: Int,
    private val tooLarge: Ref.BooleanRef,
    private val out: ByteArrayOutputStream,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (ByteReadChannel) -> Unit {
    override suspend fun invoke(channel: ByteReadChannel) {
        // Each pass reads what is available into an 8 KiB buffer; readAvailable returns -1 once
        // the body has ended.
        val buffer = ByteArray(8192)
        while (true) {
            val n = channel.readAvailable(buffer, 0, buffer.size)
            if (n < 0) break
            received.element += n
            // The limit is checked before writing, so out never holds more than maxBytes. With
            // maxBytes 16384, two full 8192-byte reads pass; one more byte sets tooLarge and
            // returns, leaving complete false.
            if (received.element > maxBytes) {
                tooLarge.element = true
                return
            }
            out.write(buffer, 0, n)
        }
        complete.element = true
    }
}

/** Streams a body into a new file in directory (target), stopping once more than maxBytes arrived. */
class SaveBodyToFile(
    private val complete: Ref.BooleanRef,
    private val target: Ref.ObjectRef<File?>,
    private val directory: File,
    private val written: Ref.LongRef,
    private val maxBytes: Long,
    private val tooLarge: Ref.BooleanRef,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (ByteReadChannel) -> Unit {
    override suspend fun invoke(channel: ByteReadChannel) {
        // The temp file is recorded in target before any write, so the caller can delete it after
        // a too-large or failed read as well.
        val file = File.createTempFile("upload-", ".tmp", directory)
        target.element = file
        val buffer = ByteArray(8192)
        file.outputStream().use { out ->
            while (true) {
                val n = channel.readAvailable(buffer, 0, buffer.size)
                if (n < 0) break
                written.element += n
                if (written.element > maxBytes) {
                    tooLarge.element = true
                    // Returning inside use still closes the stream; complete stays false and the
                    // partial file stays for the caller.
                    return
                }
                out.write(buffer, 0, n)
            }
        }
        complete.element = true
    }
}

/** The file field of a multipart form, read with reader; false when the form has no such file. */
private suspend fun readFilePart(request: ServerCall, field: String, limit: Long, reader: suspend (ByteReadChannel) -> Unit): Boolean {
    var found = false
    // The multipart read is capped at the file limit plus 65536, so the whole form may exceed the
    // file's own limit by 64 KiB, e.g. 32 MiB + 64 KiB for a backup.
    request.real.receiveMultipart(limit + 65536L).forEachPart { part ->
        try {
            // Only the first file part with the expected field name is read; later ones, and all
            // other parts, are only disposed.
            if (!found && part is PartData.FileItem && part.name == field) {
                found = true
                reader(part.provider())
            }
        } finally {
            // Parts are disposed in finally, so each part's resources are released even when
            // reader throws.
            part.dispose()
        }
    }
    return found
}

/** Answers a POST upload route before its body is read (NotFound, Forbidden or Busy) and returns true; false to go on. */
private suspend fun refuseUpload(host: EmbeddedServerHost, request: ServerCall, available: Boolean): Boolean {
    // The checks run in this order: an unavailable route answers 404 even without a valid token, a
    // bad token gets 403, and a stopping host gets Busy. Only a request that passes all three
    // touches the session.
    if (!available) {
        request.respond(HttpStatusCode.NotFound, statusType())
    } else if (!host.checkToken(request)) {
        request.respond(HttpStatusCode.Forbidden, statusType())
    } else if (host.stopping) {
        EmbeddedServerHost.launchRequest(request, HttpStatusCode.Busy, HtmlPages.renderMessage(host.settings, host.settings.busyMessage))
    } else {
        host.sessionStore.touch()
        return false
    }
    return true
}

/** An upload the app takes from the host's pendingQueue: the backup a phone sent (POST /{token}/restore). */
class UploadedBackup(@JvmField val bytes: ByteArray)

/** POST /{token}/restore: a backup file (field "backup", at most MAX_BYTES) queued for the TV, which asks for its passphrase. */
class RestoreRouteTask(private val host: EmbeddedServerHost) {
    suspend operator fun invoke(request: ServerCall) {
        // The restore route is offered only while the host has a fallback target.
        if (refuseUpload(host, request, host.fallback != null)) return
        val options = host.settings
        val out = ByteArrayOutputStream()
        val complete = Ref.BooleanRef()
        val tooLarge = Ref.BooleanRef()
        // An IOException while reading the multipart body is answered like an oversized one, with
        // 413.
        val found = try {
            readFilePart(request, "backup", MAX_BYTES.toLong(), CollectBody(complete, Ref.LongRef(), MAX_BYTES, tooLarge, out, null))
        } catch (e: java.io.IOException) {
            tooLarge.element = true
            true
        }
        // tooLarge is tested first, so an oversized upload gets 413 even though complete is false.
        // A missing part, a cut-off read or an empty file gets 400.
        val status = when {
            tooLarge.element -> HttpStatusCode.PayloadTooLarge
            !found || !complete.element || out.size() == 0 -> HttpStatusCode.BadRequest
            else -> null
        }
        if (status != null) {
            EmbeddedServerHost.launchRequest(request, status, HtmlPages.renderMessage(options, options.invalidMessage))
            return
        }
        // The backup is queued rather than handled here; the app takes it from pendingQueue and
        // asks for the passphrase on the TV.
        host.pendingQueue.add(UploadedBackup(out.toByteArray()))
        EmbeddedServerHost.launchRequest(request, HttpStatusCode.Ok, HtmlPages.renderMessage(options, options.sentMessage))
    }

    companion object {
        /**
         * 32 MiB, i.e. 33554432 bytes, as an Int for CollectBody's limit.
         */
        const val MAX_BYTES = 32 * 1024 * 1024
    }
}

/** POST /{token}/m3u: a playlist file (field "playlist") saved in the upload directory and handed to the host's errorHandler. */
class M3uRouteTask(private val host: EmbeddedServerHost) {
    suspend operator fun invoke(request: ServerCall) {
        // The directory is read once per request. A null directory or a missing errorHandler makes
        // the route answer 404.
        val directory = host.idGenerator.get() as File?
        if (refuseUpload(host, request, directory != null && host.errorHandler != null)) return
        val options = host.settings
        val complete = Ref.BooleanRef()
        val tooLarge = Ref.BooleanRef()
        val written = Ref.LongRef()
        val target = Ref.ObjectRef<File?>()
        // This is non-null here because refuseUpload returns false only when directory is set.
        // mkdirs comes first because createTempFile fails in a directory that does not exist.
        directory!!.mkdirs()
        val found = try {
            readFilePart(request, "playlist", MAX_BYTES, SaveBodyToFile(complete, target, directory, written, MAX_BYTES, tooLarge, null))
        } catch (e: java.io.IOException) {
            tooLarge.element = true
            true
        }
        val file = target.element
        val status = when {
            tooLarge.element -> HttpStatusCode.PayloadTooLarge
            !found || file == null || !complete.element || written.element == 0L -> HttpStatusCode.BadRequest
            else -> null
        }
        if (status != null) {
            // Any partial or empty temp file is deleted before answering, so a failed upload
            // leaves nothing in the directory.
            file?.delete()
            EmbeddedServerHost.launchRequest(request, status, HtmlPages.renderMessage(options, options.invalidMessage))
            return
        }
        // On success the file is kept and handed to errorHandler; a returned text is shown as the
        // error with 400.
        val error = host.errorHandler!!.accept(file) as String?
        if (error != null) {
            EmbeddedServerHost.launchRequest(request, HttpStatusCode.BadRequest, HtmlPages.renderMessage(options, error))
            return
        }
        EmbeddedServerHost.launchRequest(request, HttpStatusCode.Ok, HtmlPages.renderMessage(options, options.sentMessage))
    }

    companion object {
        /**
         * 64 MiB, i.e. 67108864 bytes, as a Long to match the file reader's counter.
         */
        const val MAX_BYTES = 64L * 1024 * 1024
    }
}

/** SuspendWorker's name for the embedded server (startPhoneUpload, uploadPlaylist). */
typealias UploadServer = EmbeddedServerHost

/** The address the server is reached at from the phone: this device's LAN address (port 0: any). */
typealias LocalAddress = InetSocketAddress

/** Starts the server (kinds 2: phone transfer, 3: playlist upload) and yields its URL. */
class ServerStartTask(private val server: EmbeddedServerHost, @Suppress("UNUSED_PARAMETER") unused: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = server.buildServerUrl()
}

/** Finds this device's address (kinds 4 and 5: the two upload screens): the first IPv4 address of an interface that is up and not loopback; null without one. */
class AddressLookup(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") unused: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // getNetworkInterfaces returns null when the device has no interfaces, and that gives null
        // here.
        val interfaces = NetworkInterface.getNetworkInterfaces()?.toList() ?: return null
        for (ni in interfaces) {
            if (!ni.isUp || ni.isLoopback) continue
            // Interfaces with only IPv6 addresses are skipped. The order is the one the platform
            // lists, so the first match wins.
            val address = ni.inetAddresses.toList().firstOrNull { it is Inet4Address } ?: continue
            return LocalAddress(address, 0)
        }
        return null
    }
}
