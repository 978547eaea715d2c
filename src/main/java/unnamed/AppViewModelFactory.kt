/*
 * Builds view models by mapping the exact requested class to a constructor call fed from the
 * application's container, and hands any other class to the owner's own default factory.
 * ContainerViewModelOwner wraps a store owner: it keeps that owner's store and extras but replaces
 * its default factory with AppViewModelFactory. ContainerViewModels installs the wrapper as
 * LocalViewModelStoreOwner, so viewModel() calls inside a screen reach the factory. Every branch
 * reads the container through context.applicationContext cast to BribevikApplication, so the
 * context must belong to that application. Each service comes from the container with get() and is
 * cast to the type the constructor takes.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import tv.bribevik.app.BribevikApplication
import tv.bribevik.core.database.BribevikDatabase

/**
 * The view-model factory screens get as their owner's default factory (viewModel() without a
 * factory): view models built from the container's services; any other class goes to the
 * owner's own default factory.
 */
class AppViewModelFactory(private val context: Context, private val fallback: ViewModelProvider.Factory) : ViewModelProvider.Factory {
    /**
     * Each check compares the exact class, so a subclass of a listed class matches nothing here
     * and falls through to vodViewModel and then to the fallback. ViewModelProvider calls create
     * only when the owner's store has no instance for the key, so each branch builds a new object
     * only once per store and key.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        if (modelClass == UpdateViewModel::class.java) {
            // The cast throws ClassCastException if the application object is not a
            // BribevikApplication.
            val c = (context.applicationContext as BribevikApplication).container
            @Suppress("UNCHECKED_CAST")
            return UpdateViewModel(context.applicationContext, c.updateInstaller.get() as UpdateInstaller, c.settings.get() as SettingsRepository) as T
        }
        if (modelClass == SettingsViewModel::class.java) {
            @Suppress("UNCHECKED_CAST")
            return settingsViewModel() as T
        }
        if (modelClass == StatusHolder::class.java) {
            @Suppress("UNCHECKED_CAST")
            return guideViewModel() as T
        }
        if (modelClass == ViewModelHolder::class.java) {
            @Suppress("UNCHECKED_CAST")
            val container = (context.applicationContext as BribevikApplication).container
            // A new RadioPlayer is built over the container for every ViewModelHolder, so players
            // are never shared between holders.
            return ViewModelHolder(container.radioStationRepository.get() as RadioStationRepository, RadioPlayer(container)) as T
        }
        if (modelClass == StreamDiagnosticsViewModel::class.java) {
            @Suppress("UNCHECKED_CAST")
            return StreamDiagnosticsViewModel((context.applicationContext as BribevikApplication).container.settings.get() as SettingsRepository) as T
        }
        if (modelClass == ProfilesViewModel::class.java) {
            @Suppress("UNCHECKED_CAST")
            return profilesViewModel() as T
        }
        if (modelClass == AddPlaylistViewModel::class.java) {
            val c = (context.applicationContext as BribevikApplication).container
            @Suppress("UNCHECKED_CAST")
            return AddPlaylistViewModel(c.playlistCache.get() as PlaylistCache, c.liveSyncRepository.get() as LiveSyncRepository, context.applicationContext) as T
        }
        if (modelClass == LiveViewModel::class.java) {
            @Suppress("UNCHECKED_CAST")
            return liveViewModel() as T
        }
        if (modelClass == PhoneOnboardingViewModel::class.java) {
            @Suppress("UNCHECKED_CAST")
            val c = (context.applicationContext as BribevikApplication).container
            return PhoneOnboardingViewModel(context.applicationContext, c.playlistCache.get() as PlaylistCache, c.liveSyncRepository.get() as LiveSyncRepository) as T
        }
        if (modelClass == FileShareViewModel::class.java) {
            @Suppress("UNCHECKED_CAST")
            return FileShareViewModel(context.applicationContext) as T
        }
        if (modelClass == CrashReportsViewModel::class.java) {
            @Suppress("UNCHECKED_CAST")
            return CrashReportsViewModel(context.applicationContext) as T
        }
        if (modelClass == SearchViewModel::class.java) {
            @Suppress("UNCHECKED_CAST")
            return searchViewModel() as T
        }
        // vodViewModel returns null for any class it does not know, which skips this block and
        // leaves the request to the fallback.
        vodViewModel(modelClass, extras)?.let {
            @Suppress("UNCHECKED_CAST")
            return it as T
        }
        // The fallback is the wrapped owner's default factory, or NewInstanceFactory when that
        // owner has none (see ContainerViewModelOwner).
        return fallback.create(modelClass, extras)
    }

    /** The movies and series screens' view models and the playlists' (a detail's id is its route's argument). */
    private fun vodViewModel(modelClass: Class<*>, extras: CreationExtras): ViewModel? {
        val c = (context.applicationContext as BribevikApplication).container
        val playlists = c.playlistCache.get() as PlaylistCache
        // Builds a SavedStateHandle from the extras and reads one Long argument. Any exception,
        // for example extras without the saved-state keys that createSavedStateHandle requires,
        // becomes null instead of failing the whole creation.
        fun routeId(name: String): Long? = runCatching { extras.createSavedStateHandle().get<Long>(name) }.getOrNull()
        return when (modelClass) {
            HomeViewModel::class.java ->
                HomeViewModel(PortalManager(c.sessionRepository.get() as SessionRepository, c.settings.get() as SettingsRepository), c.vodRepository.get() as VodRepository)
            ContentViewModel::class.java -> ContentViewModel(playlists, c.channelRepository.get() as ChannelRepository,
                (c.database.get() as BribevikDatabase).appSettingsDao(), c.vodRepository.get() as VodRepository, c.seriesRepository.get() as SeriesRepository)
                .also { vm -> routeId("streamId")?.let { vm.open(it) } }
            MainViewModel::class.java -> MainViewModel(playlists, c.seriesRepository.get() as SeriesRepository)
            // A missing seriesId becomes 0L, so the view model is always given an id.
            PlaybackSyncViewModel::class.java -> PlaybackSyncViewModel(playlists, c.seriesRepository.get() as SeriesRepository, routeId("seriesId") ?: 0L)
            PlaylistsViewModel::class.java -> PlaylistsViewModel(playlists, c.settings.get() as SettingsRepository)
            AccountViewModel::class.java -> AccountViewModel(playlists, c.settings.get() as SettingsRepository)
            // The ArchiveContext's channels and hub feed a new ChannelCache, and the same channels
            // object also supplies the database, so both read one source.
            SportsViewModel::class.java -> (c.archiveContext.get() as ArchiveContext).let { a ->
                SportsViewModel(c.settings.get() as SettingsRepository, c.sessionRepository.get() as SessionRepository,
                    ChannelCache(a.channels, a.hub, c.settings.get() as SettingsRepository), a.channels.database, c.channelRepository.get() as ChannelRepository)
            }
            SearchStateHolder::class.java -> SearchStateHolder(playlists, c.channelRepository.get() as ChannelRepository, c.vodRepository.get() as VodRepository,
                c.seriesRepository.get() as SeriesRepository, c.programGuideCache.get() as ProgramGuideCache, c.archiveContext.get() as ArchiveContext)
            else -> null
        }
    }

    /** The search's view model over the container's search side (DatabaseHolder) and the profile's reminders. */
    private fun searchViewModel(): SearchViewModel {
        val c = (context.applicationContext as BribevikApplication).container
        val holder = c.databaseHolder.get() as DatabaseHolder
        return SearchViewModel(
            c.settings.get() as SettingsRepository, holder, holder, c.playlistCache.get() as PlaylistCache, holder,
            c.archiveContext.get() as ArchiveContext, c.programGuideCache.get() as ProgramGuideCache,
        ).apply {
            // reminders is set in apply, after the constructor has returned, so it is not yet set
            // while SearchViewModel's own initialisation runs.
            reminders = ReminderScheduler(context.applicationContext, (c.database.get() as BribevikDatabase).programmeCleanerHolder(), c.sessionRepository.get() as SessionRepository)
        }
    }

    /** The guide's view model over the container's playlist, channels, settings and the profile's reminders. */
    private fun guideViewModel(): StatusHolder {
        val c = (context.applicationContext as BribevikApplication).container
        // Each call builds a new CacheRepository, ServiceHub and ChannelCache over this database,
        // unlike SportsViewModel, which takes them from the ArchiveContext.
        val db = c.database.get() as tv.bribevik.core.database.BribevikDatabase
        return StatusHolder(
            c.playlistCache.get() as PlaylistCache, c.channelRepository.get() as ChannelRepository,
            ChannelCache(CacheRepository(db), ServiceHub(db), c.settings.get() as SettingsRepository),
            ReminderScheduler(context.applicationContext, db.programmeCleanerHolder(), c.sessionRepository.get() as SessionRepository),
        )
    }

    /** The Live screen's view model over the container's channels, playback, settings and guide cache. */
    private fun liveViewModel(): LiveViewModel {
        val c = (context.applicationContext as BribevikApplication).container
        val settings = c.settings.get() as SettingsRepository
        return LiveViewModel(
            settings, c.channelRepository.get() as ChannelRepository, c.sessionRepository.get() as SessionRepository,
            c.playbackController.get() as PlaybackController, c.profileSettings.get() as ProfileSettings, settings,
            c.programGuideCache.get() as ProgramGuideCache, c.archiveContext.get() as ArchiveContext,
            c.deviceCapabilities.get() as DeviceCapabilities,
        )
    }

    /**
     * Builds the profiles screen's view model, with a new PinManager over the shared settings and
     * the sync repository for each instance.
     */
    private fun profilesViewModel(): ProfilesViewModel {
        val c = (context.applicationContext as BribevikApplication).container
        val settings = c.settings.get() as SettingsRepository
        return ProfilesViewModel(
            c.database.get() as BribevikDatabase, c.sessionRepository.get() as SessionRepository, settings,
            PinManager(settings, c.syncRepository.get() as SyncRepository),
        )
    }

    private fun settingsViewModel(): SettingsViewModel {
        val c = (context.applicationContext as BribevikApplication).container
        val settings = c.settings.get() as SettingsRepository
        // This one SettingsController fills four of SettingsViewModel's parameters, so they all
        // share the same controller state.
        val controller = SettingsController(context.applicationContext, settings, c.playlistSyncScheduler.get() as PlaylistSyncScheduler)
        return SettingsViewModel(
            context.applicationContext, controller, controller, c.sessionRepository.get() as SessionRepository,
            c.updateInstaller.get() as UpdateInstaller, c.liveSyncRepository.get() as LiveSyncRepository, controller, settings,
            c.syncRepository.get() as SyncRepository, controller, AppScope(), c.streamHealthChecker.get() as StreamHealthChecker, AppScope(),
        )
    }
}

/** A back-stack entry (or any owner) whose default factory is [AppViewModelFactory]; its store and extras stay the owner's. */
class ContainerViewModelOwner(private val owner: ViewModelStoreOwner, context: Context) :
    ViewModelStoreOwner by owner, HasDefaultViewModelProviderFactory {
    /**
     * base is null when the wrapped owner does not provide a default factory or extras.
     */
    private val base = owner as? HasDefaultViewModelProviderFactory

    /**
     * Built once, when the wrapper is created. It captures the owner's default factory at that
     * moment as the fallback.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory =
        AppViewModelFactory(context, base?.defaultViewModelProviderFactory ?: ViewModelProvider.NewInstanceFactory())

    /**
     * A getter rather than a stored value, so each request sees the owner's current extras. With
     * no base, Empty is returned, and routeId then yields null.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = base?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}

/** Provides [ContainerViewModelOwner] over the current owner to [content] (a destination's screen). */
@Composable
fun ContainerViewModels(context: Context, content: @Composable () -> Unit) {
    val owner = LocalViewModelStoreOwner.current
    // With no owner there is nothing to wrap, so the content is composed unchanged.
    if (owner == null) {
        content()
    } else {
        // Keyed only on owner: a new wrapper, and so a new factory, is made only when the owner
        // changes. A different context alone does not rebuild it.
        val wrapped = remember(owner) { ContainerViewModelOwner(owner, context) }
        CompositionLocalProvider(LocalViewModelStoreOwner provides wrapped, content = content)
    }
}
