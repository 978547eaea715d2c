/*
 * Hosts a small HTTP server that is reachable only through a random URL token. buildServerUrl
 * starts the engine on a free port and returns the URL; stop shuts it down in the background. The
 * request helpers check the token, answer keep-alives, and read bodies into memory or a file under
 * a size limit. Each body reader rejects early on Content-Length and sets a looser limit for the
 * engine. It also reports its result as a marker object rather than by throwing, except for
 * cancellation.
 */
package unnamed

import java.io.ByteArrayOutputStream
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.ktor.http.ContentType.Text as TextMediaTypes
import java.net.InetSocketAddress as ServerAddress
import io.ktor.http.HttpStatusCode as ApplicationRoot
import unnamed.RestoreTarget as Provider2
import unnamed.ServerCall as HttpRequest
import unnamed.ServerCall as SuspendEngine
import unnamed.ServerHandler as SuspendBlock
import unnamed.ServerLoggers as Loggers
import unnamed.ServerSession as SessionStore
import unnamed.ServerTask as TaskRunner
import unnamed.ServerTexts as ServerOptions
import unnamed.ServerTypeInfo as TypeDescriptor

/**
 * Bits of [defaults] replace selected constructor arguments with built-in values.
 */
class EmbeddedServerHost(
    val bindAddress: ServerAddress,
    val settings: ServerOptions,
    val handler: SuspendBlock,
    timeSource: TimeProvider?,
    delayer: Provider3?,
    sizeLimiter: TaskRunner?,
    fallback: Provider2?,
    errorHandler: TaskRunner?,
    defaults: Int,
) {
    /**
     * Read both by the session store and, in buildServerUrl, for [startedAt]; it must return a
     * Number.
     */
    val clock: () -> Any? = DefaultClock.instance

    // Each set bit in [defaults] selects the built-in value instead of the matching argument.
    val timeSource: (() -> Any?)? = if ((defaults and 0x20) != 0) DefaultProviders(21) else timeSource
    val delayer: (() -> Any?)? = if ((defaults and 0x40) != 0) DefaultProviders(22) else delayer
    /**
     * With bits 0x80 or 0x200, the handler slots become null rather than a built-in; for example,
     * defaults = 0x120 sets 0x20 and 0x100, so only timeSource and fallback are replaced.
     */
    val sizeLimiter: SuspendBlock? = if ((defaults and 0x80) != 0) null else sizeLimiter
    val fallback: (() -> Any?)? = if ((defaults and 0x100) != 0) DefaultProviders(23) else fallback
    val errorHandler: SuspendBlock? = if ((defaults and 0x200) != 0) null else errorHandler

    // Random per-instance URL token (128 bits).
    val token: String = ByteArray(16).also { SecureRandomHolder.random.nextBytes(it) }.let {
        // The 16 bytes are rendered through PlaylistSaverHelper(5) and joined with no separator.
        it.joinToString("", transform = PlaylistSaverHelper(5))
    }

    val sessionStore = SessionStore(clock)
    val pendingQueue = ManagedNetwork()
    val completedQueue = ManagedNetwork()
    /**
     * SupervisorJob keeps one failed launched task, such as a stop, from cancelling the rest of
     * the scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Volatile because request threads read these flags while other threads write them; stop sets
     * [closed].
     */
    @Volatile var stopping: Boolean = false
    @Volatile var closed: Boolean = false

    var engine: EmbeddedEngine? = null
    var startedAt: Long = 0L

    /**
     * The M3U upload directory's provider (the playlist route exists only with one): uploadPlaylist
     * passes UploadFileTarget(cacheDir/m3u-upload) in the fallback slot.
     */
    val idGenerator: (() -> Any?)? get() = fallback

    /** The index route's reply to a wrong token: the same as any unknown path. */
    suspend fun startEngine(request: HttpRequest) = keepAlive(request)

    /**
     * Touches the session store before replying, so each keep-alive refreshes the session.
     */
    suspend fun keepAlive(request: HttpRequest) {
        sessionStore.touch()
        // If typeOf fails, the reply still goes out with a null type.
        val type = try { typeOf<ApplicationRoot>() } catch (e: Throwable) { null }
        request.respond(ApplicationRoot.defaultReply, TypeDescriptor(ApplicationRoot::class, false, type))
    }

    /**
     * The result is BodyTooLarge, BodyBytes or BodyMissing. Too large wins over everything; an
     * empty or incomplete body counts as missing.
     */
    suspend fun readBody(request: HttpRequest, maxBytes: Int): Any {
        val declaredLength: Long? = try {
            HeaderLookup.value(request.headers(), "Content-Length")?.toLongOrNull()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        // This rejects before any reading: with maxBytes 1000, a declared length of 1500 returns
        // BodyTooLarge at once. A missing or unparsable header skips this check.
        if (declaredLength != null && declaredLength > maxBytes) return BodyTooLarge
        val out = ByteArrayOutputStream()
        val received = Ref.LongRef()
        val complete = Ref.BooleanRef()
        val tooLarge = Ref.BooleanRef()
        try {
            // Engine-side body limit: the allowed size plus 64 KiB.
            val bodyLimit = maxBytes + 65536L
            // This is skipped when the sum is not positive, which only a negative maxBytes can
            // cause.
            if (bodyLimit > 0L) {
                request.attributes.put(BodyLimit.key, bodyLimit)
            }
            val type = try { typeOf<BodyChannel>() } catch (e: Throwable) { null }
            val channel = SuspendEngine.receive(request.call, TypeDescriptor(BodyChannel::class, false, type)) as BodyChannel
            BodyReading.consume(channel, CollectBody(complete, received, maxBytes, tooLarge, out, null))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return BodyMissing
        }
        if (tooLarge.element) return BodyTooLarge
        if (complete.element && out.size() != 0) return BodyBytes(out.toByteArray())
        return BodyMissing
    }

    /**
     * Works like readBody but streams to a file in [directory]. The partial file is deleted on
     * every failure, over-limit or empty-body path, so only a SavedFile result leaves a file
     * behind.
     */
    suspend fun receiveToFile(request: HttpRequest, maxBytes: Long, directory: File): Any {
        val declaredLength: Long? = try {
            HeaderLookup.value(request.headers(), "Content-Length")?.toLongOrNull()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        if (declaredLength != null && declaredLength > maxBytes) return FileTooLarge
        val written = Ref.LongRef()
        val complete = Ref.BooleanRef()
        val tooLarge = Ref.BooleanRef()
        val target = Ref.ObjectRef<File?>()
        try {
            // Failures here are ignored; a directory that cannot be created makes the save fail
            // later, which returns FileMissing.
            directory.mkdirs()
        } catch (e: Throwable) {
        }
        // Engine-side body limit: the allowed size plus 64 KiB.
        val bodyLimit = maxBytes + 65536L
        try {
            if (bodyLimit > 0L) {
                request.attributes.put(BodyLimit.key, bodyLimit)
            }
            val type = try { typeOf<BodyChannel>() } catch (e: Throwable) { null }
            val channel = SuspendEngine.receive(request.call, TypeDescriptor(BodyChannel::class, false, type)) as BodyChannel
            BodyReading.consume(channel, SaveBodyToFile(complete, target, directory, written, maxBytes, tooLarge, null))
        } catch (e: CancellationException) {
            try {
                target.element?.delete()
            } catch (t: Throwable) {
            }
            throw e
        } catch (e: Exception) {
            try {
                target.element?.delete()
            } catch (t: Throwable) {
            }
            return FileMissing
        }
        val file = target.element
        if (tooLarge.element) {
            if (file != null) {
                try {
                    file.delete()
                } catch (e: Throwable) {
                }
            }
            return FileTooLarge
        }
        // Success needs a finished stream, a created file and at least one byte written.
        if (complete.element && file != null && written.element != 0L) return SavedFile(file)
        if (file != null) {
            try {
                file.delete()
            } catch (e: Throwable) {
            }
        }
        return FileMissing
    }

    suspend fun buildServerUrl(): String {
        val module = ServerModule(7, null, this)
        val workingDirectory = WorkingDirectory.path
        val watchPaths = listOf(workingDirectory)
        val connector = ConnectorBuilder()
        connector.port = 0
        connector.host = "0.0.0.0"
        val connectors = arrayOf<ConnectorConfig>(connector)
        val classLoader = EnvironmentBuilder::class.java.classLoader
        LoggerRegistry.prepare("io.ktor.server.Application")
        val config = EnvironmentConfig(1)
        val logger = Loggers.named("io.ktor.server.Application")
        val environment = ServerEnvironment(classLoader, logger, config)
        val modules = ArrayList<ServerModule>()
        listOf(workingDirectory)
        val developmentMode = DevelopmentMode.enabled
        modules.add(module)
        val setup = ServerSetup(environment, modules.toList(), watchPaths, developmentMode, EmptyCoroutineContext)
        val server = EmbeddedEngine(setup, ConnectorSetup(connectors, 27))
        // The engine is started on the IO dispatcher before [engine] and [startedAt] are set.
        withContext(Dispatchers.IO, EngineLifecycle(server, null, 0))
        engine = server
        startedAt = (clock() as Number).toLong()
        val port = server.engine.resolvedConnectors.await().first().port
        return "http://${bindAddress.address.hostAddress}:$port/$token"
    }

    /**
     * [closed] is set first. Clearing [engine] makes a second call return early, and the engine is
     * stopped on [scope] without blocking the caller.
     */
    fun stop() {
        closed = true
        val server = engine ?: return
        engine = null
        scope.launch(block = EngineLifecycle(server, null, 1))
    }

    /**
     * A missing token parameter fails the check.
     */
    fun checkToken(request: HttpRequest): Boolean {
        val given = request.parameters.get("token")
        if (given != null) {
            // MessageDigest.isEqual takes time that does not depend on where the bytes first
            // differ.
            if (MessageDigest.isEqual(token.toByteArray(Charsets.UTF_8), given.toByteArray(Charsets.UTF_8))) {
                return true
            }
        }
        return false
    }

    companion object {
        @JvmStatic
        suspend fun launchRequest(
            engine: SuspendEngine,
            status: ApplicationRoot,
            jsonBody: String,
        ) {
            // The reply is the given status with a plain-text UTF-8 body, its content type
            // resolved through ContinueHelper.
            val ec = ContinueHelper.defaultContentType(
                engine,
                ContextFactory.withCharset(TextMediaTypes.plain, Charsets.UTF_8)
            )
            val message = RequestCall(jsonBody, ec, status)
            val type = try { typeOf<RequestCall>() } catch (e: Throwable) { null }
            engine.respond(message, TypeDescriptor(RequestCall::class, false, type))
        }
    }
}
