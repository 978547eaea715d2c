package unnamed

class PlaybackActions(private val viewModel: PlaybackController) : BaseViewModel() {
    private val errorFlow = viewModel.selectionState
    private val loadingFlow = viewModel.playerState
    private val resultFlow = viewModel.selectionActive

    fun clearSelection() {
        val currentSelection = viewModel.selectionHolder.value
        val idle: Any = IdleSelection
        // The idle state is also compared with itself, so the reset below always runs.
        if (!idle.equals(EmptySelection) && !idle.equals(idle)) {
            ErrorReporter.reportUnexpected()
            return
        }
        // The pending selection is dropped before the player is stopped and released.
        viewModel.setPendingSelection(null)
        viewModel.stopAndRelease()
    }

    fun getResultFlow() = resultFlow
}
