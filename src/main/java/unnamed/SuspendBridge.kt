package unnamed

// Suspend lambda whose body is chosen by [kind]: 0 waits on a [ChannelSource],
// anything else runs a [SuspendAction] and returns its result.
internal class SuspendBridge(private val kind: Byte, private val delegate: Any) {
    /**
     * Both branches cast delegate unchecked; a mismatched kind throws ClassCastException.
     */
    suspend operator fun invoke(): Any? = when (kind.toInt()) {
        0 -> {
            (delegate as ChannelSource).awaitCompletion()
            Unit
        }
        else -> (delegate as SuspendAction).execute()
    }
}
