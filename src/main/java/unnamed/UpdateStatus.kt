package unnamed

/**
 * The update line of the about page (SettingsState.updateStatus): idle (no text), checking, failed,
 * or in progress ([UpdateProgress]). The first three are the updater's own states.
 */
sealed interface UpdateStatus

/** A download under way ([percent] done, null while unknown) or finished and [ready] to install. */
data class UpdateProgress(@JvmField val ready: Boolean, @JvmField val percent: Int?) : UpdateStatus
