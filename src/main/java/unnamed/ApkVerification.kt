/*
 * Checks a downloaded update before it is installed, and provides coroutine and migration helpers
 * for Java callers. verify suspends into PackageSignatureHelper.loadSignedPackage.
 * SignatureCheckTask runs its checks in a fixed order (file, hash, archive parse, package name,
 * version, signers), and the first failure decides the error. CancellationCheck holds the Room
 * migrations up to version 13 and wraps launch, withContext, state flows and type construction so
 * Java can call them with explicit continuations.
 */
package unnamed

import kotlinx.coroutines.launch

import androidx.room.migration.Migration
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import java.io.File
import java.security.MessageDigest
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** PackageSignatureHelper checks a downloaded APK against the installed app. */
typealias ApkVerifier = PackageSignatureHelper

/** null when [file] may be installed as [apk]; else why not (PackageSignatureHelper.loadSignedPackage). */
suspend fun ApkVerifier.verify(file: File, apk: ApkInfo): UpdateError? =
    suspendCoroutineUninterceptedOrReturn<Any?> { c -> PackageSignatureHelper.loadSignedPackage(this, file, apk, c) } as UpdateError?

/** What an update is checked against: an APK's address, declared size and SHA-256 (ApkInfo). */
interface ArchiveSource {
    val url: String
    val size: Long
    // When sha256 is null, the hash check is skipped and only the package checks apply.
    val sha256: String?
}

/** The installed app: package name, version code and signing certificates. */
class PackageIdentity(val packageName: String, val versionCode: Long, val signatures: List<ByteArray>)

/** A CoroutineDispatcher under the Java name; each member delegates to [target]. */
class DispatcherBase(private val target: CoroutineDispatcher) : CoroutineDispatcher() {
    /**
     * Both dispatching and the dispatch-needed check go to target, so this dispatcher schedules
     * exactly as the one it wraps.
     */
    override fun dispatch(context: CoroutineContext, block: Runnable) = target.dispatch(context, block)
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = target.isDispatchNeeded(context)
}

object DispatchersHolder {
    /**
     * A wrapper around Dispatchers.Default, so it is a different object from
     * DefaultDispatcher.instance, which is Dispatchers.Default itself.
     */
    @JvmField
    val defaultDispatcher = DispatcherBase(Dispatchers.Default)
}

object DefaultDispatcher {
    @JvmField
    val instance: CoroutineDispatcher = Dispatchers.Default
}

/** withContext called from Java with its continuation; the database's migrations (ServiceFactory case 5). */
object CancellationCheck {

    // migrationN takes the schema from version N to N + 1 (DbSchema.VERSION is 13): the same
    // create-missing-tables step as the automatic migrations (MigrationStep), selectors 0 to 11.
    @JvmField val migration1: Migration = MigrationStep(1, 2, 0)
    /**
     * In every migration the third argument is the from-version minus one.
     */
    @JvmField val migration2: Migration = MigrationStep(2, 3, 1)
    @JvmField val migration3: Migration = MigrationStep(3, 4, 2)
    @JvmField val migration4: Migration = MigrationStep(4, 5, 3)
    @JvmField val migration5: Migration = MigrationStep(5, 6, 4)
    @JvmField val migration6: Migration = MigrationStep(6, 7, 5)
    @JvmField val migration7: Migration = MigrationStep(7, 8, 6)
    @JvmField val migration8: Migration = MigrationStep(8, 9, 7)
    @JvmField val migration9: Migration = MigrationStep(9, 10, 8)
    @JvmField val migration10: Migration = MigrationStep(10, 11, 9)
    @JvmField val migration11: Migration = MigrationStep(11, 12, 10)
    /**
     * migration12 takes version 12 to 13 with selector 11. A database at version 1 runs all twelve
     * migrations in order.
     */
    @JvmField val migration12: Migration = MigrationStep(12, 13, 11)

    /** CoroutineScope.launch(context, start, block) with the default context and start (mask 3): bq4.J. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: Any?, start: Any?, block: suspend (CoroutineScope) -> Any?, mask: Int): SuspendableSource =
        SuspendableSource(bq4.J(scope, context, start, block, mask))

    /** MutableStateFlow(value). */
    @JvmStatic
    fun <T> createRef(value: T): AtomicRef<T> = AtomicRef(value)

    /** kotlin-reflect's KotlinTypeFactory.simpleType(attributes, constructor, arguments, nullable) over Header's stand-in types. */
    @JvmStatic
    fun simpleType(attributes: TypeAttributes, constructor: TypeConstructorRef, arguments: List<*>, nullable: Boolean): TypeRef =
        SimpleTypeValue(attributes, constructor, arguments, nullable)

    /** MutableStateFlow(value) (SyncRepository's unlock state). */
    @JvmStatic
    fun mutableState(value: Any?): dl7 = kotlinx.coroutines.flow.MutableStateFlow(value)

    /** Runs the block in the scope's context (withContext). */
    suspend fun runOn(scope: CoroutineScope, block: suspend (CoroutineScope) -> Any?): Any = withContext(scope.coroutineContext) { block(this) ?: Unit }

    /**
     * Java's entry point to withContext. Java supplies the continuation, and the call either
     * returns the block's value at once or returns the suspended marker and resumes the
     * continuation later.
     */
    @JvmStatic
    fun runOn(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?, continuation: Continuation<Any?>): Any? {
        // Wrapping withContext in a lambda turns it into a suspend function that can be started
        // with the caller's continuation.
        val call: suspend () -> Any? = { withContext(context, block) }
        // The uninterceptedness means the lambda starts on the calling thread; withContext then
        // switches to context before running block.
        return call.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/**
 * The check of a downloaded APK (kind 1), on Dispatchers.Default: its SHA-256 matches the policy's,
 * it is this app's package at a higher version code, and it is signed by exactly the installed
 * app's certificates. Null when it passes.
 */
class SignatureCheckTask(
    private val helper: PackageSignatureHelper,
    private val file: File,
    private val source: ArchiveSource,
    private val installed: PackageIdentity,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Each check returns at once on failure, so later checks run only on a file that passed the
     * earlier ones.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // A missing, non-file or empty download counts as a failed download, not as a signature
        // problem.
        if (!file.isFile || file.length() <= 0L) return UpdateError.DOWNLOAD_FAILED
        val expected = source.sha256
        // The expected hash is trimmed and compared ignoring case, so " ABCD…" matches the
        // lowercase hex digest "abcd…".
        if (expected != null && !sha256(file).equals(expected.trim(), ignoreCase = true)) return UpdateError.DOWNLOAD_FAILED
        // From API 28 the signing certificates are requested with GET_SIGNING_CERTIFICATES; older
        // releases offer only GET_SIGNATURES.
        val flags = if (Build.VERSION.SDK_INT >= 28) PackageManager.GET_SIGNING_CERTIFICATES else @Suppress("DEPRECATION") PackageManager.GET_SIGNATURES
        // An archive the package manager cannot parse gives null, which is reported as a signature
        // mismatch.
        val archive: PackageInfo = helper.context.packageManager.getPackageArchiveInfo(file.path, flags)
            ?: return UpdateError.SIGNATURE_MISMATCH
        // A different package name is refused even when the archive is correctly signed.
        if (archive.packageName != installed.packageName) return UpdateError.SIGNATURE_MISMATCH
        // From API 28 longVersionCode is read; on older releases the int versionCode is widened to
        // Long.
        val version = if (Build.VERSION.SDK_INT >= 28) archive.longVersionCode else @Suppress("DEPRECATION") archive.versionCode.toLong()
        // Equal or lower versions are refused. Example: installed 40 with archive 40 gives
        // INVALID_POLICY, while 41 passes this step.
        if (version <= installed.versionCode) return UpdateError.INVALID_POLICY
        @Suppress("UNCHECKED_CAST")
        val signers = PackageSignatureHelper.getSignatureBytes(archive) as List<ByteArray>
        // An empty signer list is refused before comparing. sameCertificates needs equal sizes and
        // every certificate found on the other side, so [A, B] matches [B, A] but [A] never
        // matches [A, B].
        if (signers.isEmpty() || !sameCertificates(signers, installed.signatures)) return UpdateError.SIGNATURE_MISMATCH
        return null
    }

    companion object {
        @JvmStatic
        fun sha256(file: File): String {
            // Each call gets a new digest, so concurrent calls share no state.
            val digest = MessageDigest.getInstance("SHA-256")
            file.inputStream().use { input ->
                val buffer = ByteArray(65536)
                while (true) {
                    val n = input.read(buffer)
                    // Reads in 64 KiB chunks until read returns -1; a read of 0 just loops again.
                    if (n < 0) break
                    digest.update(buffer, 0, n)
                }
            }
            // Each byte becomes two lowercase hex digits, 64 characters in all. Java formats a
            // negative Byte as its unsigned value, so -1 prints as ff.
            return digest.digest().joinToString("") { "%02x".format(it) }
        }

        /** The same set of certificates (order aside). */
        @JvmStatic
        fun sameCertificates(a: List<ByteArray>, b: List<ByteArray>): Boolean =
            a.size == b.size && a.all { x -> b.any { it.contentEquals(x) } } && b.all { x -> a.any { it.contentEquals(x) } }
    }
}

/** A simple type as CancellationCheck.simpleType builds it: attributes, constructor, arguments and nullability. */
data class SimpleTypeValue(val attributes: TypeAttributes, val constructor: TypeConstructorRef, val arguments: List<*>, val nullable: Boolean) : TypeRef
