/*
 * Adapts the Ktor server API to thin types the routes and host code use, each forwarding to a
 * single Ktor call. ServerCall wraps an ApplicationCall and exposes its parameters, request
 * headers and response headers. Startup runs as a chain: ServerEnvironment builds the application
 * environment, ServerSetup adds the modules and coroutine parent, ConnectorSetup adds the
 * connectors, EmbeddedEngine creates the CIO server from those, and EngineLifecycle starts or
 * stops it. The status-code extensions and small objects rename Ktor values and helpers without
 * changing their behaviour.
 */
package unnamed

import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.http.content.TextContent
import io.ktor.http.withCharset
import io.ktor.server.application.Application
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.ApplicationEnvironment
import io.ktor.server.application.ServerConfig
import io.ktor.server.application.serverConfig
import io.ktor.server.cio.CIO
import io.ktor.server.cio.CIOApplicationEngine
import io.ktor.server.config.MapApplicationConfig
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.EngineConnectorBuilder
import io.ktor.server.engine.EngineConnectorConfig
import io.ktor.server.engine.applicationEnvironment
import io.ktor.server.response.ResponseHeaders
import io.ktor.server.response.defaultTextContentType
import io.ktor.server.response.respondBytes
import io.ktor.util.AttributeKey
import io.ktor.util.Attributes
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import java.security.SecureRandom
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/*
 * Ktor server (3.x, CIO engine) under the names EmbeddedServerHost and PageRouteContinuation
 * use; each member delegates to the real API.
 */

/** One request: the ApplicationCall (its own call, the engine that receives and responds). */
class ServerCall(@JvmField val real: ApplicationCall) {
    /**
     * call returns this same wrapper, so call.call reaches the same object and the same underlying
     * ApplicationCall.
     */
    val call: ServerCall get() = this
    val attributes: Attributes get() = real.attributes
    val parameters: Parameters get() = real.parameters
    /**
     * Every read makes a new ResponseSlot and a new ResponseHeaderOptions, but both wrap the one
     * response-headers object of the call, so headers appended through any of them reach the same
     * response.
     */
    val response: ResponseSlot get() = ResponseSlot(ResponseHeaderOptions(real.response.headers))

    fun headers(): Headers = real.request.headers

    /**
     * The explicit type info tells Ktor which type to convert the message as, instead of relying
     * only on the message's runtime class.
     */
    suspend fun respond(message: Any?, type: ServerTypeInfo) = real.respond(message, type.real)

    /**
     * receive goes through receiveNullable, so its result may be null; callers cast it to the type
     * they passed in.
     */
    companion object {
        /** call.receiveNullable(typeInfo). */
        @JvmStatic
        suspend fun receive(call: ServerCall, type: ServerTypeInfo): Any? = call.real.receiveNullable<Any>(type.real)
    }
}


/** call.response as the files read it (.value: its headers). */
class ResponseSlot(@JvmField val value: Any)

/** ServerTexts seen as the response's headers (ResponseHeaderOps.appendHeader). */
class ResponseHeaderOptions(@JvmField val headers: ResponseHeaders) : ServerTexts()

/**
 * The cast requires options to be a ResponseHeaderOptions, which is what ServerCall.response
 * builds; any other ServerTexts throws ClassCastException. Passing false turns off Ktor's
 * rejection of headers the engine normally controls.
 */
object ResponseHeaderOps {
    /** response.headers.append(name, value, safeOnly = false): Content-Type is set by hand before the bytes. */
    @JvmStatic
    fun appendHeader(options: ServerTexts, name: String, value: String) = (options as ResponseHeaderOptions).headers.append(name, value, false)
}

/**
 * Sends the array as the complete response body; headers must already be appended, because the
 * response is committed once the bytes go out.
 */
object ByteResponses {
    @JvmStatic
    suspend fun respondBytes(call: ServerCall, bytes: ByteArray) = call.real.respondBytes(bytes)
}

/** io.ktor.util.reflect.TypeInfo. */
class ServerTypeInfo(type: KClass<*>, @Suppress("UNUSED_PARAMETER") reified: Boolean, kotlinType: KType?) {
    /**
     * Only the class and the optional KType make up Ktor's TypeInfo; the reified flag is dropped,
     * and a null KType leaves generic arguments unknown to conversion.
     */
    @JvmField val real = TypeInfo(type, kotlinType)
}

typealias ResponseTypeInfo = ServerTypeInfo

/** HttpStatusCode's values under the names the routes use. */
val HttpStatusCode.Companion.Ok: HttpStatusCode get() = OK
/**
 * Unavailable is 503 Service Unavailable and Busy is 409 Conflict, so a route reporting busy
 * answers 409.
 */
val HttpStatusCode.Companion.Unavailable: HttpStatusCode get() = ServiceUnavailable
val HttpStatusCode.Companion.Busy: HttpStatusCode get() = Conflict
/** The catch-all reply: an unknown path (or a wrong token) is not found. */
val HttpStatusCode.Companion.defaultReply: HttpStatusCode get() = NotFound

/**
 * These aliases only rename Ktor types for the routes; they add no behaviour.
 */
typealias RequestCall = TextContent
typealias BodyChannel = ByteReadChannel
typealias ConnectorConfig = EngineConnectorConfig
typealias ConnectorBuilder = EngineConnectorBuilder

/**
 * Ktor's Headers lookup ignores the name's case and returns only the first value when a header
 * repeats, or null when it is absent.
 */
object HeaderLookup {
    @JvmStatic
    fun value(headers: Headers, name: String): String? = headers[name]
}

/**
 * Ktor uses the given type and, when it is a text type without a charset, adds UTF-8.
 */
object ContinueHelper {
    @JvmStatic
    fun defaultContentType(call: ServerCall, type: ContentType): ContentType = call.real.defaultTextContentType(type)
}

object ContextFactory {
    @JvmStatic
    fun withCharset(type: ContentType, charset: java.nio.charset.Charset): ContentType = type.withCharset(charset)
}

val ContentType.Text.plain: ContentType get() = ContentType.Text.Plain

/** The engine-side limit of a request body, in bytes, set per call before the body is read. */
object BodyLimit {
    /**
     * The limit is a Long stored in the call's Attributes; whoever writes it and whoever reads it
     * must use this one key object.
     */
    @JvmField
    val key = AttributeKey<Long>("BodyLimit")
}

object SecureRandomHolder {
    /**
     * One SecureRandom, created when the object is first used and shared by every caller.
     */
    @JvmField
    val random = SecureRandom()
}

object WorkingDirectory {
    /**
     * The relative path "." resolves against the process's current working directory.
     */
    @JvmField
    val path: String = "."
}

object DevelopmentMode {
    /**
     * Constant false; handed to ServerSetup, it keeps Ktor's development mode, and with it the
     * reloading on watchPaths, turned off.
     */
    @JvmField
    val enabled: Boolean = false
}

object LoggerRegistry {
    /**
     * prepare and ServerLoggers.named perform the same SLF4J lookup by name.
     */
    @JvmStatic
    fun prepare(name: String): Logger = LoggerFactory.getLogger(name)
}

object ServerLoggers {
    @JvmStatic
    fun named(name: String): Logger = LoggerFactory.getLogger(name)
}

/** Class whose class loader loads the application (EmbeddedServerHost reads it). */
class EnvironmentBuilder

/** An empty MapApplicationConfig (the kind is the decompiled lambda's). */
class EnvironmentConfig(@Suppress("UNUSED_PARAMETER") kind: Int) {
    /**
     * The kind argument is ignored, and the config starts with no keys, so every lookup in it
     * finds nothing.
     */
    @JvmField val real = MapApplicationConfig()
}

/** applicationEnvironment { classLoader; log; config }. */
class ServerEnvironment(classLoader: ClassLoader, logger: Logger, config: EnvironmentConfig) {
    @JvmField
    val real: ApplicationEnvironment = applicationEnvironment {
        // The class loader decides where the application's classes are loaded from, and the logger
        // becomes the environment's log.
        this.classLoader = classLoader
        this.log = logger
        this.config = config.real
    }
}

/** serverConfig(environment) { modules; watchPaths; developmentMode; parentCoroutineContext }. */
class ServerSetup(environment: ServerEnvironment, modules: List<ServerModule>, watchPaths: List<String>, developmentMode: Boolean, context: CoroutineContext) {
    @JvmField
    val real: ServerConfig = serverConfig(environment.real) {
        // Each module registers its install function, and modules are installed in list order.
        for (module in modules) module(module::install)
        this.watchPaths = watchPaths
        this.developmentMode = developmentMode
        // The server's coroutines run under this parent context, so cancelling its Job cancels
        // them as well.
        this.parentCoroutineContext = context
    }
}

/** The CIO engine's configuration block: adds the connectors. */
class ConnectorSetup(private val connectors: Array<ConnectorConfig>, @Suppress("UNUSED_PARAMETER") kind: Int) {
    fun apply(configuration: CIOApplicationEngine.Configuration) {
        // Connectors are appended to any the configuration already holds; an empty array adds
        // nothing.
        configuration.connectors.addAll(connectors)
    }
}

/** embeddedServer(CIO, config) as an EmbeddedServer. */
class EmbeddedEngine(setup: ServerSetup, connectors: ConnectorSetup) {
    /**
     * Constructing EmbeddedServer creates the CIO engine but does not start it; EngineLifecycle
     * with kind 0 does that.
     */
    @JvmField
    val real = EmbeddedServer(setup.real, CIO) { connectors.apply(this) }
    /**
     * Each read wraps the same engine in a new EngineView.
     */
    val engine: EngineView get() = EngineView(real.engine)
}

/**
 * Every read of resolvedConnectors launches a new GlobalScope coroutine and returns a separate
 * Deferred, which completes once the engine has bound its connectors and knows the actual ports.
 */
class EngineView(private val real: CIOApplicationEngine) {
    /** engine.resolvedConnectors(), as a Deferred. */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    val resolvedConnectors: Deferred<List<EngineConnectorConfig>> get() = GlobalScope.async { real.resolvedConnectors() }
}

/** Start (kind 0) or stop (kind 1, 1 s grace, 2 s timeout) of the embedded server. */
class EngineLifecycle(private val server: EmbeddedEngine, @Suppress("UNUSED_PARAMETER") unused: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // startSuspend(false) returns without waiting for the server to end. Any kind other than 0
        // stops the server, allowing 1000 ms of grace for calls in progress and forcing shutdown
        // at 2000 ms.
        if (kind == 0) server.real.startSuspend(false) else server.real.stopSuspend(1000L, 2000L)
    }
}
