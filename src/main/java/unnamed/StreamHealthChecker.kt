/*
 * Probes the streams in a health request and records each channel's result plus a run summary.
 * runExclusive takes the mutex without waiting and resolves each item's URL through
 * resolveStreamUrl. checkStreamAvailability gates the URL, respawnHost.getValue probes it, and the
 * reply is classified into a HealthResult. Each result goes to settingsRepository per channel, and
 * the totals go to accessLevel as a "health" sync-state row. The loop runs on ioDispatcher's
 * context with its Job removed, so cancellation follows the caller.
 */
package unnamed

import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Job
import unnamed.syncstate.series.SyncStateEntity
// The container's types under this file's names (ServiceFactory case 3).
import unnamed.PlaylistCache as PlaylistHolder
import unnamed.ChannelUrlSource as CacheRepository
import unnamed.EpgSource as NetworkSettings
import unnamed.UserDao as MergePreviewUseCase
import unnamed.ClockSource as CredentialProvider
import unnamed.ProgramWriter as ChannelFetchFlow
import unnamed.CacheKeys as SessionCompletionSource
import unnamed.PageSource as PlaylistSyncRepository
import unnamed.LazyService as UrlRewriter
import unnamed.PlaylistHolder as HostChecker
import unnamed.CoroutineErrors as LoginFlow
import kotlinx.coroutines.CoroutineScope as CoroutineErrors

/**
 * On-demand stream availability check and health recording.
 *
 * The outcome of a run is recorded in the sync state (kind `health`).
 */
class StreamHealthChecker(
    val settings: PlaylistHolder,
    val requestLog: NetworkSettings,
    val cacheRepository: CacheRepository,
    val settingsRepository: MergePreviewUseCase,
    val config: CredentialProvider,
    val liveAccess: ChannelFetchFlow,
    val rowProjector: SessionCompletionSource,
    val accessLevel: PlaylistSyncRepository,
    val urlRewriter: UrlRewriter,
    val respawnHost: HostChecker,
    sessionChecker: LoginFlow,
    val ioDispatcher: CoroutineErrors,
) {
    /** Serializes checks. */
    private val mutex = Mutex()

    /**
     * Runs a check only if no other check is in progress; concurrent calls
     * return `ALREADY_RUNNING` without touching the network.
     */
    suspend fun runExclusive(playlistId: Long, accountId: Long, request: HealthCheckRequest, channelId: Long): HealthCheckSummary {
        // tryLock fails instead of suspending, so only the call that actually holds the lock
        // reaches the unlock in finally.
        if (!mutex.tryLock()) {
            return HealthCheckSummary(0, 0, false, HealthCheckStatus.ALREADY_RUNNING)
        }
        return try {
            // This resolves to the private withContext below, because ioDispatcher is a scope
            // rather than a context.
            withContext(ioDispatcher) {
                var healthy = 0
                var failed = 0
                val failures = ArrayList<String>()
                for (item in request.items) {
                    // Each result is stored for its channel before being counted; Blocked and
                    // Unknown count as neither, so Healthy, Failed, Unknown yields healthy 1,
                    // failed 1.
                    when (retryPlaybackPreservingApp(playlistId, item.type, item.streamId, item.entry).also { recordChannelHealth(playlistId, item.streamId, it) }) {
                        HealthResult.Healthy -> healthy++
                        is HealthResult.Failed -> {
                            failed++
                            failures.add(item.title)
                        }
                        else -> Unit
                    }
                }
                // The first failed title becomes the error; with no failures it is null and
                // lastError is written as null.
                recordHealthEvent(playlistId, healthy, failed, failures.firstOrNull(), failures)
                HealthCheckSummary(healthy, failed, true, HealthCheckStatus.COMPLETED)
            }
        } finally { mutex.unlock(null) }
    }

    /** ChannelHealthWorker's run for a profile: its favourite and recent channels (StreamHealth.kt). */
    suspend fun runExclusive(playlistId: Long, profileId: Long): HealthCheckSummary =
        runExclusive(playlistId, profileId, healthRequest(playlistId, profileId), 0L)

    /** The channel's own result in channel_health (ChannelHealth.kt). */
    suspend fun recordChannelHealth(playlistId: Long, streamId: Long, result: HealthResult) =
        settingsRepository.recordChannel(playlistId, streamId, result)

    /**
     * Returns Unknown when the URL can't be resolved or the availability check rejects it;
     * otherwise it maps the probe's status, e.g. 200 with size -1 gives Healthy, 206 with size 0
     * gives Unknown, 404 gives Failed(HTTP_404).
     */
    suspend fun retryPlaybackPreservingApp(
        playlistId: Long,
        type: String,
        id: Long,
        entry: VodCategoryEntity,
    ): HealthResult {
        val item = resolveStreamUrl(playlistId, type, id, entry)
            ?: return HealthResult.Unknown
        val url = item.first
        // Both resolveStreamUrl branches put entry.title here, and it is passed as the probe's
        // second argument.
        val toolCall = item.second

        if (!checkStreamAvailability(url)) {
            return HealthResult.Unknown
        }

        return try {
            when (val probe = respawnHost.getValue(url, toolCall)) {
                is ReplacementCandidate -> if (probe.path == 200 || probe.path == 206) {
                    // An OK status counts only when the body is not empty.
                    if ((probe.size < 0L || probe.size > 0L)) {
                        HealthResult.Healthy
                    } else {
                        HealthResult.Unknown
                    }
                } else if (probe.path in HealthResult.BLOCKED_ERROR_CODES) {
                    // The matched status code is kept in the result.
                    HealthResult.Blocked(probe.path)
                } else if (probe.path == 404) {
                    HealthResult.Failed(FailureReason.HTTP_404)
                } else if (probe.path == 410) {
                    HealthResult.Failed(FailureReason.HTTP_410)
                } else {
                    HealthResult.Unknown
                }
                is NetworkResult.Error -> if (probe.timedOut) {
                    HealthResult.Failed(FailureReason.TIMEOUT)
                } else if (probe.refused) {
                    HealthResult.Failed(FailureReason.REFUSED)
                } else {
                    // An error that is neither a timeout nor a refusal stays Unknown rather than
                    // Failed.
                    HealthResult.Unknown
                }
            }
        } catch (e: Exception) {
            // A throwing probe becomes Unknown, so one bad item doesn't end the run for the rest.
            HealthResult.Unknown
        }
    }

    /** Records the outcome of a health run in the sync state. */
    suspend fun recordHealthEvent(playlistId: Long, itemCount: Int, pendingRemovalCount: Int, error: String?, details: List<String>) {
        // lastSuccessAt is stamped with the current time even when failures are recorded.
        val now = System.currentTimeMillis()
        accessLevel.upsert(SyncStateEntity(
            playlistId = playlistId,
            kind = "health",
            lastSuccessAt = now,
            lastError = if (error != null) formatError(error, details) else null,
            itemCount = itemCount,
            pendingRemovalCount = pendingRemovalCount,
        ))
    }

    /**
     * M3U reads the stored channel URL and attaches credentials parsed from entry.credentials,
     * using an empty string when they are null. XTREAM builds
     * baseUrl/live/username/password/id.extension. Any other type gives null, which becomes
     * Unknown upstream.
     */
    suspend fun resolveStreamUrl(
        playlistId: Long,
        type: String,
        streamId: Long,
        entry: VodCategoryEntity,
    ): Pair<String, String?>? = when (type) {
        "M3U" -> {
            val route = cacheRepository.getChannel(playlistId, streamId)
            route?.streamUrl?.let { template ->
                val kv = parseCredentials(entry.credentials ?: "")
                Pair(attachSubscriptionCredentials(template, kv), entry.title)
            }
        }
        "XTREAM" -> {
            // A stored extension wins over entry.streamFormat; streamId 42 with "ts" gives the
            // last segment "42.ts".
            val extension = rowProjector.getStreamExtension(playlistId, streamId) ?: entry.streamFormat
            val builder = URLBuilder(entry.baseUrl)
            // With encodeSlash set, a slash inside the username or password is encoded rather than
            // splitting the path into extra segments.
            builder.appendPathSegments("live", entry.username, entry.password, "$streamId.$extension", encodeSlash = true)
            Pair(builder.buildString(), entry.title)
        }
        else -> null
    }
}

/** Runs [block] on the scope's dispatcher, as a child of the caller (not of the scope's job). */
private suspend fun <T> withContext(scope: CoroutineErrors, block: suspend CoroutineErrors.() -> T): T =
    withContext(scope.coroutineContext.minusKey(Job), block)
