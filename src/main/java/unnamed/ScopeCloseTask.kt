package unnamed

internal suspend fun ScopeCloseTask(task: PendingTask) {
    task.run()
}

// True when the filter is on and not set to cover every category.
internal suspend fun isCategoryFilterActive(enabled: Boolean, categories: Set<String>): Boolean =
    enabled && !categories.contains("all")

// Runs the scope's block in its context; a closed scope may not be used again.
internal suspend fun runInScope(scope: ClosableScope): Any? {
    // Fails with IllegalStateException when the closed flag is already set.
    check(!scope.closed.get()) { "This scope has already been closed." }
    return runInContext(scope.context, ScopeBlock(scope, null))
}
