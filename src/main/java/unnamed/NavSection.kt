/*
 * Each section carries a label string id, a drawable id and a route object, and declaration order
 * fixes the ordinals. route() returns that route, or null for LIVE, so callers must handle null.
 */
package unnamed

import androidx.annotation.DrawableRes

/** The drawer's sections in their order; LIVE has no route of its own (never hidden by route). */
enum class NavSection(@JvmField val label: Int, @JvmField @DrawableRes val icon: Int, private val route: Any?) {
    LIVE(R.string.nav_live, R.drawable.ic_nav_live, null),
    GUIDE(R.string.nav_guide, R.drawable.ic_nav_guide, GuideRoute),
    MOVIES(R.string.nav_movies, R.drawable.ic_nav_movies, MoviesRoute),
    SERIES(R.string.nav_series, R.drawable.ic_nav_series, SeriesRoute),
    RADIO(R.string.nav_radio, R.drawable.ic_nav_radio, RadioRoute),
    SEARCH(R.string.nav_search, R.drawable.ic_nav_search, SearchRoute),
    PROFILES(R.string.nav_profiles, R.drawable.ic_nav_profiles, ProfilesRoute),
    SETTINGS(R.string.nav_settings, R.drawable.ic_nav_settings, SettingsRoute);

    /**
     * Exposes the private route to Java as a method; it is null only for LIVE.
     */
    fun route(): Any? = route

    /**
     * The companion builds the entry list once, when the class loads.
     */
    companion object {
        /** The entries as the Java drawer iterates them. */
        @JvmField val ENTRIES = EnumEntryList(entries)
    }
}
