package unnamed

/** The controller's zap state: a state code (15 idle, 14 loading) and whether playback was asked to start. */
data class ZapStateValue(val state: Int, val playWhenReady: Boolean)
