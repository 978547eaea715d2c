package unnamed

class ChildJobCanceller(private val finisher: SequencedCompletion, private val source: ChannelSource) : JobHolder {
    override val job: TaskHandle get() = source

    /**
     * Each child's join is awaited in turn before the finisher runs.
     */
    suspend fun cancelChildren() {
        // Cancel every child first, then cancel and wait for each one in turn
        SequenceSupport.iteratorOf(source.children().block).forEach { it.cancel(null) }
        SequenceSupport.iteratorOf(source.children().block).forEach {
            it.cancel(null)
            it.join()
        }
        finisher.finish()
    }
}
