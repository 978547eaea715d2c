package unnamed

/** The drawer's sections in their order; LIVE has no route of its own (never hidden by route). */
enum class NavSection(@JvmField val label: Int, private val route: Any?) {
    LIVE(R.string.nav_live, null),
    GUIDE(R.string.nav_guide, GuideRoute),
    MOVIES(R.string.nav_movies, MoviesRoute),
    SERIES(R.string.nav_series, SeriesRoute),
    RADIO(R.string.nav_radio, RadioRoute),
    SEARCH(R.string.nav_search, SearchRoute),
    PROFILES(R.string.nav_profiles, ProfilesRoute),
    SETTINGS(R.string.nav_settings, SettingsRoute);

    fun route(): Any? = route
}
