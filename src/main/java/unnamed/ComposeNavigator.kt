/*
 * Keeps back-stack entries in the navigator state's transitionsInProgress set while they change.
 * navigate marks each new entry, and the top it covers, as transitioning before pushing it;
 * popBackStack pops and records in isPop that the latest change was a pop. onTransitionComplete is
 * the required follow-up: it drops the entry from that set and, if the entry is still in the back
 * queue, caps it at STARTED, otherwise it throws.
 */
package unnamed

@Navigator.Name("composable")
public class ComposeNavigator : Navigator<NavBackStackEntry>() {

    /**
     * Observable flag: false after navigate, true after popBackStack.
     */
    internal val isPop = mutableStateOf(false)

    override fun createDestination(): NavDestination {
        return ComposableDestination(this) { }
    }

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
    ) {
        for (entry in entries) {
            val navigatorState = state
            val backStack = navigatorState.backStack
            val transitionsInProgress = navigatorState.transitionsInProgress
            // An entry that is already transitioning and already on the back stack is left as it is
            if (transitionsInProgress.value.any { it === entry } &&
                backStack.value.any { it === entry }
            ) {
                continue
            }
            val previous = backStack.value.lastOrNull()
            if (previous != null) {
                // The outgoing top is marked as well, so both sides of the change stay tracked
                // until each is completed.
                transitionsInProgress.value = transitionsInProgress.value + previous
            }
            transitionsInProgress.value = transitionsInProgress.value + entry
            navigatorState.push(entry)
        }
        isPop.value = false
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.pop(popUpTo, savedState)
        isPop.value = true
    }

    internal fun onTransitionComplete(entry: NavBackStackEntry) {
        val navigatorState = state
        val transitionsInProgress = navigatorState.transitionsInProgress
        transitionsInProgress.value = transitionsInProgress.value - entry
        val backQueue = navigatorState.navController.impl.backQueue
        if (backQueue.contains(entry)) {
            entry.maxLifecycle = Lifecycle.State.STARTED
            entry.updateState()
            return
        }
        throw IllegalStateException("Cannot transition entry that is not in the back stack")
    }
}
