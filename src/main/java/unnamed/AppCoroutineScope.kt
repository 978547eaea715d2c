package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The application's long-lived coroutine scope (the container's `scope`, case 12: a supervisor job
 * on the IO dispatcher); the settings, sync scheduler and catch-up manager launch their work in it.
 */
class AppCoroutineScope(scope: CoroutineScope) : CoroutineScope by scope
