package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

// Navigation Compose's values as the nav host's Java lambdas (NavHostRouteContent) take them,
// wrapped where a destination's content is invoked: the content's AnimatedContentScope, the
// destination's back-stack entry, and the nav host's controller.

/** A destination content's AnimatedContentScope. */
class ComposeScope2(@JvmField val real: AnimatedContentScope)

/** A destination's NavBackStackEntry. */
class gy4(@JvmField val real: NavBackStackEntry)

/** The nav host's NavHostController (rememberNavController), as the [NavController] the callbacks navigate. */
class cz4(@JvmField val host: NavHostController) : NavController(host)
