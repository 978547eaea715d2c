/*
 * Models the possible start destinations, the sources they are chosen from, and the route opened
 * for each. AvailabilityCheck reads the update policy through FeatureGate, StartSettings supplies
 * the start-screen setting as a flow, and RadioRepository pairs that setting with the position
 * LastPlayback stores. startRoute then maps the chosen destination to a route, with null meaning
 * no route at all.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Where the app starts: PinContinuation kind 1 emits one of these destinations (the update kill
// switch closes the app; otherwise the start-screen setting decides).

/** The update policy's kill switch is on: the app stays closed. */
object BlockedDestination

/** No start screen chosen (or nothing to resume): the home screen. */
object DefaultDestination

/** The tabs the start-screen setting can open (1: live TV, 2: the guide). */
enum class StartTab { LIVE, GUIDE }

/** Start on a tab's section. */
data class TabDestination(@JvmField val tab: StartTab)

/** Start by resuming the last playback: its playlist and stream. */
data class ResumeDestination(@JvmField val playlistId: Long, @JvmField val streamId: Long)

/** The last playback: the playlist and stream last played ([first], [second]). */
data class PlaybackPosition(@JvmField val first: Long, @JvmField val second: Long)

/** The last playback's store (the most recently watched channel). */
fun interface LastPlayback {
    /**
     * Suspends while reading the store; null means no position is stored.
     */
    suspend fun load(): PlaybackPosition?
}

/** The update kill switch as the start reads it, on [dispatcher]. */
class FeatureGate(@JvmField val updates: UpdateApi, @JvmField val dispatcher: CoroutineDispatcher)

/**
 * Gate checks by kind; 6: the app is available unless the update policy (read now, at start;
 * unreachable: the last one read) turns the kill switch on.
 */
class AvailabilityCheck(private val kind: Int, private val unused: Any?, private val gate: FeatureGate) : suspend (CoroutineScope) -> Any? {
    /**
     * Negates the kill-switch result: a switch that is on gives false, meaning unavailable, and
     * off gives true, boxed as Any? to fit the suspend function type.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = !gate.updates.refreshKillSwitch()
}

/**
 * The start settings: [startScreen] is the start-screen setting as StepCollector 2 maps the
 * settings store (0..3; unset: 3 when "start on last channel" is on, else 0).
 */
class StartSettings(@JvmField val startScreen: Flow<Any?>)

/** What the start destination reads: the start settings and the last playback. */
class RadioRepository(@JvmField val settings: StartSettings, @JvmField val lastPlayback: LastPlayback)

/**
 * The nav host's start route for a start destination: the guide tab opens the guide, the others
 * the home route (live TV's section; a resumed playback plays over it). Blocked: no route.
 */
fun startRoute(destination: Any?): Any? = when (destination) {
    /**
     * The when compares by equality, so BlockedDestination matches the object itself;
     * TabDestination(StartTab.LIVE) falls to HomeRoute, and so do ResumeDestination,
     * DefaultDestination, null and any other value.
     */
    BlockedDestination -> null
    is TabDestination -> if (destination.tab == StartTab.GUIDE) GuideRoute else HomeRoute
    else -> HomeRoute
}
