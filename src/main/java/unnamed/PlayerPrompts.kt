package unnamed

/**
 * The player screen's resume question (ScreenContentLambda kind 11): the saved position it offers
 * to resume from, in ms (PlayerViewModel.pendingSeekState while it is set).
 */
class ResumePrompt(@JvmField val position: Long)

/** The player screen's state as its resume prompt reads it: the playing title (null: none). */
class PlayerUiState(@JvmField val title: String?)
