package tv.bribevik.core.database

import unnamed.RoomDatabase
import unnamed.AlertDao
import unnamed.AnalyticsSink
import unnamed.AppSettings
import unnamed.BookmarkDao
import unnamed.CacheCleaner
import unnamed.CacheKeys
import unnamed.CacheRepository
import unnamed.CatalogRepository
import unnamed.ClockSource
import unnamed.ClockSource2
import unnamed.EpgSource
import unnamed.FavoritesDao
import unnamed.FlowQuery
import unnamed.GroupMemberRepository
import unnamed.GroupRepository
import unnamed.LockDao
import unnamed.MovieApi
import unnamed.PageSource
import unnamed.ProducerHolder
import unnamed.ProgramWriter
import unnamed.ProgrammeCleanerHolder
import unnamed.ProgressReporter
import unnamed.RadioDao
import unnamed.RangeRequester
import unnamed.RecentChannelDao
import unnamed.SearchSource
import unnamed.ServiceHub
import unnamed.UserDao
import unnamed.VodMovieDao

/**
 * Room database for the app; each abstract accessor returns a DAO or repository that Room's
 * generated subclass supplies, and callers go through these accessors rather than building the
 * objects themselves.
 */
abstract class BribevikDatabase : RoomDatabase() {
    abstract fun channelGroupDao(): GroupMemberRepository
    abstract fun radioDao(): RadioDao
    abstract fun favoritesDao(): FavoritesDao
    abstract fun cacheRepository(): CacheRepository
    abstract fun recentChannelDao(): RecentChannelDao
    /**
     * The declared return types do not follow the accessor names, so callers depend on the type
     * given here rather than on what the name suggests.
     */
    abstract fun hiddenChannelDao(): CacheCleaner
    abstract fun alertDao(): AlertDao
    abstract fun lockDao(): LockDao
    abstract fun playlistDao(): EpgSource
    abstract fun progressReporter(): ProgressReporter
    abstract fun bookmarkDao(): BookmarkDao
    abstract fun epgDao(): ProgramWriter
    abstract fun producerHolder(): ProducerHolder
    abstract fun channelDao(): SearchSource
    abstract fun playCountDao(): FlowQuery
    abstract fun channelHealthDao(): RangeRequester
    abstract fun vodRecentDao(): PageSource
    abstract fun appSettingsDao(): AppSettings
    abstract fun vodMovieDao(): VodMovieDao
    abstract fun analyticsSink(): AnalyticsSink
    abstract fun pendingRematchDao(): MovieApi

    /**
     * Accessors below the blank line have the same shape as the ones above; each must have a
     * matching override in the generated subclass or that class will not compile.
     */
    abstract fun profileDao(): ClockSource2
    abstract fun catalogRepository(): CatalogRepository
    abstract fun cacheKeys(): CacheKeys
    abstract fun userDao(): UserDao
    abstract fun groupRepository(): GroupRepository
    abstract fun serviceHub(): ServiceHub
    abstract fun programmeCleanerHolder(): ProgrammeCleanerHolder
    abstract fun vodFavoritesDao(): ClockSource
}
