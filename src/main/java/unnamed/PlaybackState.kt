/*
 * Four independent fields whose defaults describe an idle player. The companion's copy lets Java
 * callers rebuild a state, choosing for each field between the old value and a new one.
 */
package unnamed

/** The foreground player's state as the player screen follows it. */
data class PlaybackState(
    @JvmField val buffering: Boolean = false,
    @JvmField val playing: Boolean = false,
    @JvmField val error: PlaybackError? = null,
    @JvmField val ended: Boolean = false,
) {
    /**
     * For example, mask 5 (1 + 4) keeps buffering and error from state and takes playing and ended
     * from the arguments.
     */
    companion object {
        /**
         * copy with R8's default mask: bit i set keeps field i (buffering, playing, error, ended)
         * of [state] instead of the value given.
         */
        @JvmStatic
        fun copy(state: PlaybackState, buffering: Boolean, playing: Boolean, error: PlaybackError?, ended: Boolean, mask: Int) =
            PlaybackState(
                if (mask and 1 != 0) state.buffering else buffering,
                if (mask and 2 != 0) state.playing else playing,
                if (mask and 4 != 0) state.error else error,
                if (mask and 8 != 0) state.ended else ended,
            )
    }
}
