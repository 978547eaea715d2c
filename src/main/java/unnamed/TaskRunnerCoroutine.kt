package unnamed

/** Runs [block] through [params] in the given [mode] and returns its result. */
suspend fun startServer1(params: TaskRunner, mode: ExecutionMode2, block: SuspendFunction2): Any? {
    // Suspends until the runner completes block and returns its value unchanged.
    return params.execute(mode, block)
}
