/*
 * Runs a list of suspend steps in order against a shared value, with index -1 marking the run as
 * finished. resumeWithValue replaces the value and goes on from the current step, while restart
 * begins again at step 0. What a step returns is ignored.
 */
package unnamed

internal class SequentialStepExecutor(
    source: Any,
    private val steps: List<suspend (StepContext, Any) -> Any?>,
    initValue: Any,
    coroutineContext: ExecutionContext,
) : StepContext(source) {
    private var index = 0
    private var value: Any = initValue
    private val context: ExecutionContext = coroutineContext

    override fun getContext(): ExecutionContext = context

    override suspend fun resumeWithValue(result: Any): Any? {
        value = result
        return proceed()
    }

    override suspend fun restart(value: Any): Any? {
        index = 0
        this.value = value
        return proceed()
    }

    override fun getValue(): Any = value

    override fun finish() {
        index = -1
    }

    override suspend fun proceed(): Any? {
        if (index < 0) return value
        if (index >= steps.size) {
            index = -1
            return value
        }
        return runSteps()
    }

    suspend fun runSteps(): Any? {
        // A step may call finish(), which stops the loop
        while (index != -1 && index < steps.size) {
            // index moves on before the step runs, so a step that calls proceed continues from the
            // next step rather than running itself again.
            steps[index++](this, value)
        }
        index = -1
        return value
    }
}
