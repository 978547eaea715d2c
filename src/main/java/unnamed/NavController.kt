/*
 * Wraps androidx's NavController and exposes two static helpers, so Java callers can navigate to a
 * route object or pop the back stack without Kotlin's default arguments. The class is open so that
 * a subclass can hand in a host controller.
 */
package unnamed

/**
 * Navigation's controller as the nav host's lambdas hold it (AppNavHostContent, NavHostContent,
 * ActionTask): the real androidx NavController, wrapped once where the nav host hands it in, so
 * the given `NavController.navigate(controller, route)` calls (Kotlin's `navigate(route)` with its
 * defaults) reach it. Routes are the type-safe @Serializable route classes.
 */
open class NavController(@JvmField val real: androidx.navigation.NavController) {
    companion object {
        /** Navigation's navigate(route) with no options. */
        @JvmStatic
        fun navigate(controller: NavController, route: Any) = controller.real.navigate(route)

        /** Back to the previous destination (Navigation's popBackStack). */
        @JvmStatic
        fun popBackStack(controller: NavController): Boolean = controller.real.popBackStack()
    }
}
