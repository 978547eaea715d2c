/*
 * Fetches the update policy JSON with Ktor, decodes it, and turns it into an UpdateCheckResult for
 * this install. checkForUpdate and refreshKillSwitch take the same path: copy the URL from
 * settings, refuse it unless UpdateUrls allows it, then call fetchPolicy, whose readText accepts
 * only a 2xx body of at most 64 KiB. Both write the volatile killSwitch only after a policy
 * decodes, so failures keep the last value. evaluate is a static decision with the clock passed
 * in, so it can be tested without the network.
 */
package unnamed

import android.util.Log
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.time.Instant
import java.time.format.DateTimeParseException
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder

/**
 * Reads the update policy from the update URL (the update_url setting, [policyUrl]) on the bare
 * update client (ServiceFactory case 34) and decides what it offers this install.
 */
class UpdateApi @JvmOverloads constructor(
    private val httpClient: ServerConfig,
    private val settings: SettingsRepository? = null,
) {

    /**
     * The policy URL. With [settings] each check copies the update_url setting into it first
     * (SettingsRepository.getUpdateUrl); null: no update server.
     */
    @Volatile
    var policyUrl: String? = null

    /** The last policy's kill switch; while it is on the app stays closed (FeatureGate). */
    @Volatile
    var killSwitch: Boolean = false
        private set

    /**
     * The policy's verdict for [currentVersionCode]; [installId] picks this install's rollout
     * bucket. An unreachable or unreadable policy offers nothing and leaves the kill switch as it
     * was.
     */
    suspend fun checkForUpdate(currentVersionCode: Int, installId: String): UpdateCheckResult {
        // Runs on every call, before the URL check, so a changed setting applies at once. Without
        // settings, the URL that callers assigned is kept.
        settings?.let { policyUrl = it.getUpdateUrl() }
        // An unset or refused URL returns NoUpdate with no request made and the kill switch
        // untouched.
        val url = policyUrl?.takeIf { UpdateUrls.isAllowed(it) } ?: return NoUpdate
        val policy = try {
            fetchPolicy(url)
        } catch (e: IOException) {
            Log.w(TAG, "update policy unavailable: $e")
            return NoUpdate
        } catch (e: SerializationException) {
            Log.w(TAG, "update policy unreadable: $e")
            return NoUpdate
        }
        // Set before evaluate, so the switch follows the newest policy even when the verdict is
        // NoUpdate.
        killSwitch = policy.killSwitch
        return evaluate(policy, currentVersionCode, installId, System.currentTimeMillis())
    }

    /**
     * At start (FeatureGate, before anything checks): reads the policy once for its kill switch,
     * within [timeoutMillis]. An unset, unreachable or unreadable policy leaves the switch as it was.
     */
    suspend fun refreshKillSwitch(timeoutMillis: Long = 5_000L): Boolean {
        settings?.let { policyUrl = it.getUpdateUrl() }
        val url = policyUrl?.takeIf { UpdateUrls.isAllowed(it) } ?: return killSwitch
        try {
            // On timeout, withTimeoutOrNull cancels the fetch and yields null. let is then
            // skipped, so the switch keeps its last value.
            withTimeoutOrNull(timeoutMillis) { fetchPolicy(url) }?.let { killSwitch = it.killSwitch }
        } catch (e: IOException) {
            Log.w(TAG, "update policy unavailable at start: $e")
        } catch (e: SerializationException) {
            Log.w(TAG, "update policy unreadable at start: $e")
        }
        return killSwitch
    }

    /** GET the policy JSON: 2xx only, at most 64 KiB. */
    suspend fun fetchPolicy(url: String): UpdatePolicy {
        val request = RequestBuilder()
        request.url(url)
        request.header("Accept", "application/json")
        request.setMethod(HttpMethod.Get)
        val text = RequestStatement(request, httpClient).execute { response -> readText(response) }
        // Unknown keys are ignored. A missing latestVersionCode or a wrong type throws
        // SerializationException, which checkForUpdate and refreshKillSwitch catch.
        return JSON.decodeFromString(UpdatePolicy.serializer(), text)
    }

    private suspend fun readText(response: HttpResponse): String {
        // Non-2xx statuses throw HttpStatusException before any body bytes are read.
        if (response.status.value !in 200..299) throw HttpStatusException(response.status.value)
        val channel = ResponseBodies.openChannel(response)
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(8192)
        while (true) {
            val n = ChannelReads.readAvailable(channel, buffer, buffer.size)
            // A negative count marks end of stream; a count of zero just reads again.
            if (n < 0) break
            out.write(buffer, 0, n)
            // The size is checked after each chunk, so up to one 8 KiB read may pass the limit
            // before the throw. A body of 65,536 bytes passes; 65,537 throws.
            if (out.size() > MAX_POLICY_BYTES) throw LimitExceededException(MAX_POLICY_BYTES.toLong())
        }
        return out.toString(Charsets.UTF_8)
    }

    companion object {
        private const val TAG = "UpdateApi"
        private const val MAX_POLICY_BYTES = 64 * 1024
        private val JSON = Json { ignoreUnknownKeys = true }

        /**
         * Kill switch or a version below minSupportedVersionCode: UnsupportedVersion. Not newer,
         * or outside the rollout: NoUpdate. Newer: Mandatory once forceAfter has passed, else
         * Optional.
         */
        @JvmStatic
        fun evaluate(policy: UpdatePolicy, currentVersionCode: Int, installId: String, nowMillis: Long): UpdateCheckResult {
            // Checked first, so the kill switch outranks everything: even an install on the latest
            // version code gets UnsupportedVersion.
            if (policy.killSwitch || currentVersionCode < policy.minSupportedVersionCode) return UnsupportedVersion(policy)
            if (policy.latestVersionCode <= currentVersionCode) return NoUpdate
            // Buckets below the clamped percent get the update. At 25, buckets 0..24 qualify; 0 or
            // less offers it to nobody, and 100 or more to everybody.
            if (rolloutBucket(installId) >= policy.rolloutPercent.coerceIn(0, 100)) return NoUpdate
            // An unparseable forceAfter becomes null, so a malformed date yields an optional
            // update instead of failing the check.
            val forceAt = policy.forceAfter?.let {
                try {
                    Instant.parse(it).toEpochMilli()
                } catch (e: DateTimeParseException) {
                    null
                }
            }
            // The comparison is inclusive: at exactly the forceAfter instant, the update is
            // already mandatory.
            return if (forceAt != null && nowMillis >= forceAt) MandatoryUpdate(policy) else OptionalUpdate(policy)
        }

        /** 0..99, fixed for an install id. */
        @JvmStatic
        fun rolloutBucket(installId: String): Int = Math.floorMod(installId.hashCode(), 100)
    }
}

/** Addresses the updater may fetch from: http(s) with a host. */
object UpdateUrls {
    @JvmStatic
    fun isAllowed(url: String?): Boolean {
        if (url.isNullOrBlank() || url.length > 2048) return false
        val uri = try {
            java.net.URI(url.trim())
        } catch (e: java.net.URISyntaxException) {
            return false
        }
        val scheme = uri.scheme?.lowercase()
        // Scheme matching ignores case, and the host must be non-empty. So https:/path, mailto:
        // forms, and hosts java.net.URI cannot parse all fail.
        return (scheme == "https" || scheme == "http") && !uri.host.isNullOrEmpty()
    }
}

/** UpdateInstaller's name for the same check. */
object Urls {
    @JvmStatic
    fun isValid(url: String?): Boolean = UpdateUrls.isAllowed(url)
}
