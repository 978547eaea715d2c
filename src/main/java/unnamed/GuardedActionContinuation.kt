package unnamed

class GuardedActionContinuation(
    private val repo: GuardOwner,
    private val key: Callback,
    private val kind: Int,
) {
    suspend operator fun invoke(node: StepContext): Any? {
        val mode = DispatchMode.IMMEDIATE
        // Take the guard unless the context already holds it, and give it back afterwards.
        if (!node.isHeld()) {
            this.repo.policy().acquire()
        }
        return try {
            node.run(mode) { key.invoke(kind) }
        } finally {
            // Held state is checked again here, so this release matches the acquire only if the run
            // left it unchanged.
            if (!node.isHeld()) {
                this.repo.policy().release()
            }
        }
    }
}
