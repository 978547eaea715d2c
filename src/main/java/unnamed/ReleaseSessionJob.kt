/*
 * Runs only when the manager's state id is non-empty and its transformation is not a SuspendBlock.
 * It reads the state's info, and if notify is set it collapses the selection and releases the
 * handle. Then it passes that info to the handler as an Action.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ReleaseSessionJob(
    private val manager: SelectionManager,
    private val notify: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        var info: StyledText? = null

        if (!StreamMatcher.isEmpty(manager.state.id) && manager.transformation !is SuspendBlock) {
            // The info is read before the collapse, so the Action carries the state as it was.
            info = manager.state.info()
            if (notify) {
                // Collapse the selection to its end.
                val code = StreamMatcher.code(manager.state.id)
                manager.channel.send(SelectionManager.createValue(manager.state.text, TextRanges.create(code, code)))
                manager.release(HandleMode.None)
            }
        }

        // Info stays null when the guard above fails, and then no Action is sent.
        if (info != null) {
            val handler = manager.handler
            if (handler != null) {
                handler.perform(Action(info))
            }
        }
    }
}
