/*
 * Walks the step kinds in array order, passing the shared context and each step's position to the
 * executor's modify or make.
 */
package unnamed

class RunStepsJob(
    private val executorInput: Array<StepKind>,
    private val executor: StepExecutor,
    private val contextInput: StepContext,
) {
    suspend operator fun invoke(scope: StepScope) {
        var pos = 0
        for (kind in executorInput) {
            // Every step counts towards the index, skipped ones too.
            val index = pos++
            when (kind) {
                // ACT needs no executor call here.
                StepKind.ACT -> {}
                StepKind.MODIFY -> executor.modify(contextInput, index)
                StepKind.MAKE -> executor.make(contextInput, index)
            }
        }
    }
}
