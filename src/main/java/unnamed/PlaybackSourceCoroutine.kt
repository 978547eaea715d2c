/*
 * A suspend lambda bound to a PlayerViewModel that refreshes live-playback info and then starts a
 * live player. invoke makes a fresh instance through create and runs invokeSuspend. In
 * invokeSuspend, label marks the resume point and value saves the live flag across suspensions.
 * Exceptions from the sync-info call and from the stream resolution and its result cast end the
 * coroutine with Unit instead of propagating.
 */
package unnamed

import android.net.Uri
import java.util.Collections

class PlaybackSourceCoroutine(
    @JvmField val owner: PlayerViewModel,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion), SuspendFunction2<Any?, Any?, Any?> {
    /**
     * Live-enabled flag. It is read at label 0 and saved before each later suspension so it can be
     * restored at labels 2 and 3.
     */
    @JvmField
    var value: Boolean = false

    /**
     * Resume point: 0 at the start, 1 after reading the flag, 2 after syncInfo, 3 after
     * resolveChannel, and 4 after resolveStream.
     */
    @JvmField
    var label: Byte = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        return (create(p2 as Continuation<*>, scope) as PlaybackSourceCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> = PlaybackSourceCoroutine(owner, completion)

    // Refreshes the channel's sync info, then resolves its live stream and starts it unless that URL is already playing.
    override fun invokeSuspend(result: Any?): Any? {
        val owner = this.owner
        val channel = owner.channel
        val playback = owner.playback
        val label = this.label.toInt()
        val noDrm: DrmSettings? = null
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var streamResult: Any? = null
        // Label 4 jumps straight to the stream result. A failure there ends the coroutine quietly.
        if (label == 4) {
            try {
                Results.throwOnFailure(result)
                streamResult = result
            } catch (e: Exception) {
                return UnitValue.INSTANCE
            }
        } else {
            if (label != 0 && label != 1 && label != 2 && label != 3) {
                Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            val liveEnabled: Boolean
            val channelResult: Any?
            if (label == 3) {
                liveEnabled = this.value
                Results.throwOnFailure(result)
                channelResult = result
            } else {
                var syncResult: Any? = null
                var failed = false
                if (label == 2) {
                    liveEnabled = this.value
                    try {
                        Results.throwOnFailure(result)
                        syncResult = result
                    } catch (e: Exception) {
                        failed = true
                    }
                } else {
                    val flagResult: Any?
                    if (label == 1) {
                        Results.throwOnFailure(result)
                        flagResult = result
                    } else {
                        Results.throwOnFailure(result)
                        val liveFlag = owner.preferences.liveEnabled
                        this.label = 1
                        flagResult = Flows.first(liveFlag, this)
                        if (flagResult === suspended) {
                            return suspended
                        }
                    }
                    liveEnabled = flagResult as Boolean
                    try {
                        val cache = owner.playlistCache
                        val channelId = channel.id
                        this.value = liveEnabled
                        this.label = 2
                        // A failure in syncInfo only leaves entryCount null. The playback update
                        // below still runs.
                        syncResult = cache.syncInfo(channelId, this)
                        if (syncResult === suspended) {
                            return suspended
                        }
                    } catch (e: Exception) {
                        failed = true
                    }
                }
                var entryCount: Int? = null
                if (!failed) {
                    try {
                        entryCount = (syncResult as SyncInfo).entryCount
                    } catch (e: Exception) {
                        entryCount = null
                    }
                }
                // Passes the flag and entry count to playback before any stream work, so they are
                // updated even if later steps stop early.
                playback.liveEnabled = liveEnabled
                playback.entryCount = entryCount
                playback.update()
                // If playback already shows an error, the coroutine stops before resolving the
                // stream.
                if (playback.error.state.value != null) {
                    return UnitValue.INSTANCE
                }
                // With no channel selected, the coroutine ends without resolving.
                val selected = owner.selectedChannel.value as ChannelId? ?: return UnitValue.INSTANCE
                val resolver = owner.streamResolver
                val key = channel.key
                val fallback = owner.fallbackEnabled
                this.value = liveEnabled
                this.label = 3
                channelResult = resolver.resolveChannel(selected, key, fallback, this)
                if (channelResult === suspended) {
                    return suspended
                }
            }
            // resolveChannel may return null, which ends the coroutine.
            val resolved = channelResult as ChannelId? ?: return UnitValue.INSTANCE
            try {
                val resolver = owner.streamResolver
                val sourceId = resolved.sourceId
                val itemId = resolved.itemId
                this.value = liveEnabled
                this.label = 4
                streamResult = resolver.resolveStream(sourceId, itemId, this, null)
                if (streamResult === suspended) {
                    return suspended
                }
            } catch (e: Exception) {
                return UnitValue.INSTANCE
            }
        }
        val source = try {
            streamResult as StreamSource
        } catch (e: Exception) {
            return UnitValue.INSTANCE
        }
        val url = source.url
        // While an overlay is shown, the player is released and not recreated.
        if (playback.overlay.value != null) {
            playback.release()
        } else if (!Checks.areEqual(playback.currentUrl, url) || playback.player == null) {
            playback.release()
            val player = playback.createPlayer(playback.context, PlayerMode.LIVE, true)
            val clipping = ClippingBuilder()
            val drm = DrmBuilder()
            val subtitles = Collections.EMPTY_LIST
            val headers = HeaderMaps.EMPTY
            val extras = ImmutableItems.EMPTY
            val live = LiveSettingsBuilder()
            val request = RequestInfo.EMPTY
            val uri = Uri.parse(url)
            // Only HLS sources get an explicit MIME type. All other sources pass null.
            val mimeType = if (source.isHls) "application/x-mpegURL" else null
            // Requires that a license URI, if set, comes with a DRM scheme.
            StateChecks.check(drm.licenseUri == null || drm.scheme != null)
            val local = if (uri != null) {
                LocalSettings(uri, mimeType, if (drm.scheme != null) DrmSettings(drm) else noDrm, null, subtitles, null, extras, -9223372036854775807L)
            } else {
                null
            }
            player.setMediaItem(MediaEntry("", ClippingSettings(clipping), local, LiveSettings(live), MediaInfo.EMPTY, request))
            player.prepare()
            player.setPlayWhenReady(true)
            // Stores the player and URL so that a later run can detect that this stream is already
            // playing.
            playback.player = player
            playback.currentUrl = url
        }
        return UnitValue.INSTANCE
    }
}
