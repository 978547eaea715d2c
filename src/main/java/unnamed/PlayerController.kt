/*
 * Wraps the built ExoPlayer by delegation, so every Player and ExoPlayer call lands on it. It also
 * adds the extra members the player code calls: a renderer snapshot, the selector from the
 * builder's factory, a thread check, renderer messages, and the track-selection and media-item
 * adapters. The private primary constructor leaves the ExoPlayerBuilder constructor as the only
 * way in. Track-selection parameters leave this class wrapped as TrackSelectionParameters and come
 * back in unwrapped through SelectionParameters.
 */
package unnamed

import android.os.Looper
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

/**
 * Media3's ExoPlayerImpl (package-private in Media3) as the player code names it: every ExoPlayer
 * call goes to the real player built from [ExoPlayerBuilder]; the members below are the shapes R8
 * left (fields read directly, track selection parameters and media items in their adapters).
 */
class PlayerController private constructor(private val exo: ExoPlayer, selector: Any?) :
    ExoPlayer by exo, PlayerImpl, TrackBuilder, PlayerBase {

    /**
     * The player is built first and then the selector is taken from the builder's factory; a null
     * factory leaves trackSelector null.
     */
    constructor(builder: ExoPlayerBuilder) : this(builder.build(), builder.trackSelectorFactory?.get())

    @JvmField
    val renderers: Array<Renderer> = Array(exo.rendererCount) { exo.getRenderer(it) }

    @JvmField
    val trackSelector: Any? = selector

    /** The video frame-rate change strategy last sent to the video renderers (C.VIDEO_CHANGE_FRAME_RATE_STRATEGY_*). */
    @JvmField
    var seamlessMode: Int = exo.videoChangeFrameRateStrategy

    /** Player calls must come from the player's application thread. */
    fun verifyThread() {
        // check throws IllegalStateException with this message when the caller is not on the
        // looper the player was built with.
        check(Looper.myLooper() == exo.applicationLooper) { "Player is accessed on the wrong thread." }
    }

    /** Sends a message to every renderer of the track type (C.TRACK_TYPE_*). */
    fun sendRendererMessage(trackType: Int, messageType: Int, payload: Any?) {
        // Each renderer of the given type gets its own message. When no renderer has that type,
        // nothing is sent.
        for (i in renderers.indices) {
            if (exo.getRendererType(i) == trackType) {
                exo.createMessage(renderers[i]).setType(messageType).setPayload(payload).send()
            }
        }
    }

    /**
     * Returns a new wrapper around the player's DefaultTrackSelector.Parameters on every call. The
     * player must hold that Parameters type, or the cast throws.
     */
    override fun getTrackSelectionParameters(): TrackSelectionParameters =
        TrackSelectionParameters(exo.trackSelectionParameters as DefaultTrackSelector.Parameters)

    override fun setTrackSelectionParameters(parameters: androidx.media3.common.TrackSelectionParameters) {
        // Unwraps a wrapper back into Media3's own parameters before they reach the player.
        exo.trackSelectionParameters = SelectionParameters.unwrap(parameters)
    }

    /**
     * setMediaItem replaces whatever the player held; the positioned form below starts the new
     * item at positionMs.
     */
    fun setMediaSource(item: MediaItem) = exo.setMediaItem(item.item)

    fun setMediaSourceAt(item: MediaItem, positionMs: Long) = exo.setMediaItem(item.item, positionMs)

    /** Drops the media (and the buffers and decoders it holds) but keeps the player. */
    fun releaseResources() = exo.clearMediaItems()

    /** Player.getCurrentPosition, as ChapterLoader calls it. */
    fun currentPosition(): Long = exo.currentPosition

    /** Player.getCurrentPosition, as the player actions call it. */
    fun getPosition(): Long = exo.currentPosition

    /** Player.setPlayWhenReady. */
    fun setPlaying(playing: Boolean) = exo.setPlayWhenReady(playing)

    /**
     * Maps PlayerImpl's names onto Player.seekToDefaultPosition and, below, Player.prepare.
     */
    override fun resetPosition() = exo.seekToDefaultPosition()

    override fun restart() = exo.prepare()
}
