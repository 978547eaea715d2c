/*
 * Declares the serializable navigation destinations. The objects carry no arguments; the data
 * classes carry the one flag or id their screen needs. Each SerialName is what the encoded route
 * records, so changing one changes the string that encoded routes are written and matched with.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// The app's navigation routes (type-safe Navigation Compose). Serial names are the ones the
// decompiled serializers carry (SwitchSupplier, SeriesDetailRouteSerializer,
// BackupTransferRouteSerializer); CrashReportsRoute is the given Java class.

@Serializable @SerialName("tv.bribevik.feature.onboarding.OnboardingRoute") object OnboardingRoute
/**
 * restore defaults to false when the primary constructor is called without it.
 */
@Serializable @SerialName("tv.bribevik.feature.onboarding.BackupTransferRoute") data class BackupTransferRoute(@JvmField val restore: Boolean = false) {
    /** BackupTransferRouteSerializer's constructor: bit 0 of seen marks restore as read (required). */
    constructor(seen: Int, restore: Boolean) : this(restore) {
        // Example: seen = 0 means restore never arrived, so the call throws using the descriptor.
        // seen = 1 passes, and restore keeps the decoded value.
        if (seen and 1 == 0) PlaceholderHelper.throwMissingFields(seen, 1, BackupTransferRouteSerializer.INSTANCE.descriptor)
    }
}
/**
 * Argument-free destinations are singletons, so each one encodes to its serial name alone.
 */
@Serializable @SerialName("tv.bribevik.feature.home.HomeRoute") object HomeRoute
@Serializable @SerialName("tv.bribevik.feature.epg.GuideRoute") object GuideRoute
@Serializable @SerialName("tv.bribevik.feature.epg.SportsRoute") object SportsRoute
@Serializable @SerialName("tv.bribevik.feature.live.RadioRoute") object RadioRoute
@Serializable @SerialName("tv.bribevik.feature.movies.MoviesRoute") object MoviesRoute
@Serializable @SerialName("tv.bribevik.feature.movies.SeriesRoute") object SeriesRoute
/**
 * seriesId has no default, so every encoded route to this destination has to carry it.
 */
@Serializable @SerialName("tv.bribevik.feature.movies.SeriesDetailRoute") data class SeriesDetailRoute(@JvmField val seriesId: Long) {
    /** SeriesDetailRouteSerializer's constructor: bit 0 of seen marks seriesId as read (required). */
    constructor(seen: Int, seriesId: Long) : this(seriesId) {
        // Same required-field check as BackupTransferRoute, but it takes the descriptor from the
        // generated serializer().
        if (seen and 1 == 0) PlaceholderHelper.throwMissingFields(seen, 1, serializer().descriptor)
    }
}
/** A movie's detail (the MOVIES section's second destination, NavHostRouteContent's default variant: Card.show); no given route class names it. */
@Serializable @SerialName("tv.bribevik.feature.movies.MovieDetailRoute") data class MovieDetailRoute(@JvmField val streamId: Long)
@Serializable @SerialName("tv.bribevik.feature.search.SearchRoute") object SearchRoute
@Serializable @SerialName("tv.bribevik.feature.profiles.ProfilesRoute") object ProfilesRoute
@Serializable @SerialName("tv.bribevik.feature.settings.SettingsRoute") object SettingsRoute
@Serializable @SerialName("tv.bribevik.feature.settings.PlaylistsRoute") object PlaylistsRoute
@Serializable @SerialName("tv.bribevik.feature.settings.LicensesRoute") object LicensesRoute
/**
 * The remaining settings destinations carry no arguments, like the other object routes.
 */
@Serializable @SerialName("tv.bribevik.feature.settings.StreamDiagnosticsRoute") object StreamDiagnosticsRoute
/** The FFmpeg license (UnitLambda 11, NavHostRouteContent 8) and the account page (NavHostContent 6): no given route class names them. */
@Serializable @SerialName("tv.bribevik.feature.settings.FfmpegLicenseRoute") object FfmpegLicenseRoute
@Serializable @SerialName("tv.bribevik.feature.settings.AccountRoute") object AccountRoute
