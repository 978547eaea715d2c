/*
 * Supplies the concrete database. Each DAO accessor reads its own lazy field, so DaoFactory builds
 * a DAO object on first use and every later call returns that same object. The other overrides
 * give Room the facts it needs when opening: the chain of automatic version steps, the table list
 * for change tracking and clearing, the open delegate, and empty sets of migration spec and type
 * converter classes. OpenHelperCallback receives this instance and reaches the protected tracker
 * setup through initInvalidationTracker.
 */
package tv.bribevik.core.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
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
import unnamed.DaoFactory
import unnamed.EpgSource
import unnamed.FavoritesDao
import unnamed.FlowQuery
import unnamed.GroupMemberRepository
import unnamed.GroupRepository
import unnamed.LockDao
import unnamed.MigrationStep
import unnamed.MovieApi
import unnamed.OpenHelperCallback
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
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

/**
 * Each lazy field pairs this database with its own number from 0 to 28, with no number used twice.
 * lazy runs the DaoFactory initializer once in its default synchronized mode, so concurrent first
 * callers still share one instance.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class BribevikDatabase_Impl : BribevikDatabase() {
  val playlistDaoLazy: Lazy<Any> = lazy(DaoFactory(this@BribevikDatabase_Impl, 0))

  val catalogRepositoryLazy: Lazy<Any> = lazy(DaoFactory(this@BribevikDatabase_Impl, 2))

  val cacheRepositoryLazy: Lazy<Any> = lazy(DaoFactory(this@BribevikDatabase_Impl, 13))

  val bookmarkDaoLazy: Lazy<Any> = lazy(DaoFactory(this@BribevikDatabase_Impl, 14))

  val vodRecentDaoLazy: Lazy<Any> = lazy(DaoFactory(this@BribevikDatabase_Impl, 15))

  val cacheKeysLazy: Lazy<Any> = lazy(DaoFactory(this@BribevikDatabase_Impl, 16))

  val profileDaoLazy: Lazy<Any> = lazy(DaoFactory(this@BribevikDatabase_Impl, 17))

  val vodFavoritesDaoLazy: Lazy<Any> = lazy(DaoFactory(this@BribevikDatabase_Impl, 18))

  val channelGroupDaoLazy: Lazy<Any> = lazy(DaoFactory(this@BribevikDatabase_Impl, 19))

  val epgDaoLazy: Lazy<Any> = lazy(DaoFactory(this@BribevikDatabase_Impl, 20))

  val hiddenChannelDaoLazy: Lazy<Any> = lazy(DaoFactory(this@BribevikDatabase_Impl, 11))

  val radioDaoLazy: Lazy<Any> = lazy(DaoFactory(this@BribevikDatabase_Impl, 21))

  val groupRepositoryLazy: Lazy<Any> = lazy(DaoFactory(this@BribevikDatabase_Impl, 22))

  val vodMovieDaoLazy: Lazy<Any> = lazy(DaoFactory(this@BribevikDatabase_Impl, 23))

  val lockDaoLazy: Lazy<Any> = lazy(DaoFactory(this@BribevikDatabase_Impl, 24))

  val playCountDaoLazy: Lazy<Any> = lazy(DaoFactory(this@BribevikDatabase_Impl, 25))

  val channelHealthDaoLazy: Lazy<Any> = lazy(DaoFactory(this@BribevikDatabase_Impl, 26))

  val pendingRematchDaoLazy: Lazy<Any> = lazy(DaoFactory(this@BribevikDatabase_Impl, 27))

  val serviceHubLazy: Lazy<Any> = lazy(DaoFactory(this@BribevikDatabase_Impl, 28))

  /**
   * The numbers are not in declaration order. The fields above skip 1, 3 to 10 and 12, which
   * appear from here on, so the next free number for a new field is 29.
   */
  val programmeCleanerHolderLazy: Lazy<Any> = lazy(DaoFactory(this@BribevikDatabase_Impl, 1))

  val progressReporterLazy: Lazy<Any> = lazy(DaoFactory(this@BribevikDatabase_Impl, 3))

  val favoritesDaoLazy: Lazy<Any> = lazy(DaoFactory(this@BribevikDatabase_Impl, 4))

  val recentChannelDaoLazy: Lazy<Any> = lazy(DaoFactory(this@BribevikDatabase_Impl, 5))

  val channelDaoLazy: Lazy<Any> = lazy(DaoFactory(this@BribevikDatabase_Impl, 6))

  val producerHolderLazy: Lazy<Any> = lazy(DaoFactory(this@BribevikDatabase_Impl, 7))

  val alertDaoLazy: Lazy<Any> = lazy(DaoFactory(this@BribevikDatabase_Impl, 8))

  val appSettingsDaoLazy: Lazy<Any> = lazy(DaoFactory(this@BribevikDatabase_Impl, 9))

  val userDaoLazy: Lazy<Any> = lazy(DaoFactory(this@BribevikDatabase_Impl, 10))

  val analyticsSinkLazy: Lazy<Any> = lazy(DaoFactory(this@BribevikDatabase_Impl, 12))

  /**
   * Each override casts the lazy Any to the declared return type. If a field's number yields an
   * object of another type, the mismatch shows up as ClassCastException on the first call, not at
   * build time.
   */
  override fun channelGroupDao(): GroupMemberRepository = channelGroupDaoLazy.value as GroupMemberRepository

  override fun radioDao(): RadioDao = radioDaoLazy.value as RadioDao

  override fun favoritesDao(): FavoritesDao = favoritesDaoLazy.value as FavoritesDao

  override fun cacheRepository(): CacheRepository = cacheRepositoryLazy.value as CacheRepository

  override fun recentChannelDao(): RecentChannelDao = recentChannelDaoLazy.value as RecentChannelDao

  override fun hiddenChannelDao(): CacheCleaner = hiddenChannelDaoLazy.value as CacheCleaner

  override fun alertDao(): AlertDao = alertDaoLazy.value as AlertDao

  override fun lockDao(): LockDao = lockDaoLazy.value as LockDao

  override fun playlistDao(): EpgSource = playlistDaoLazy.value as EpgSource

  override fun progressReporter(): ProgressReporter = progressReporterLazy.value as ProgressReporter

  override fun bookmarkDao(): BookmarkDao = bookmarkDaoLazy.value as BookmarkDao

  override fun epgDao(): ProgramWriter = epgDaoLazy.value as ProgramWriter

  override fun producerHolder(): ProducerHolder = producerHolderLazy.value as ProducerHolder

  override fun channelDao(): SearchSource = channelDaoLazy.value as SearchSource

  override fun playCountDao(): FlowQuery = playCountDaoLazy.value as FlowQuery

  override fun channelHealthDao(): RangeRequester = channelHealthDaoLazy.value as RangeRequester

  override fun vodRecentDao(): PageSource = vodRecentDaoLazy.value as PageSource

  override fun appSettingsDao(): AppSettings = appSettingsDaoLazy.value as AppSettings

  override fun vodMovieDao(): VodMovieDao = vodMovieDaoLazy.value as VodMovieDao

  override fun analyticsSink(): AnalyticsSink = analyticsSinkLazy.value as AnalyticsSink

  override fun pendingRematchDao(): MovieApi = pendingRematchDaoLazy.value as MovieApi

  /**
   * Room chains these steps by start and end version, so a file at version 4 runs the 4 to 5 step
   * and every later step through 9 to 10 in order. The entries cover 1 through 10 one version at a
   * time, then 12 to 13 alone. The spec map is not read because no spec classes are required.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(MigrationStep(1, 2, 15))
    _autoMigrations.add(MigrationStep(2, 3, 16))
    _autoMigrations.add(MigrationStep(3, 4, 17))
    _autoMigrations.add(MigrationStep(4, 5, 18))
    _autoMigrations.add(MigrationStep(5, 6, 19))
    _autoMigrations.add(MigrationStep(6, 7, 20))
    _autoMigrations.add(MigrationStep(7, 8, 21))
    _autoMigrations.add(MigrationStep(8, 9, 22))
    _autoMigrations.add(MigrationStep(9, 10, 23))
    _autoMigrations.add(MigrationStep(12, 13, 14))
    return _autoMigrations
  }

  /**
   * Room installs triggers on the listed tables to learn which observed queries to re-run. Each
   * name must match an entity table exactly and also appear in the list in clearAllTables.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = LinkedHashMap<String, String>()
    // Room cannot put triggers on a virtual full-text table, so changes to search_index are
    // observed through search_index_content instead.
    _shadowTablesMap.put("search_index", "search_index_content")
    // The schema declares no views, so the view-to-tables map stays empty.
    val _viewTables: MutableMap<String, Set<String>> = LinkedHashMap<String, Set<String>>()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "playlists","categories","live_channels","radio_stations","sync_state","channel_format_overrides","audio_decoder_overrides","favorites","custom_groups","group_members","recent_channels","pending_rematch","hidden_channels","vod_movies","playback_progress","vod_series","series_episodes","watched_items","epg_channels","epg_programmes","epg_mapping_overrides","epg_reminders","profiles","kid_allowed_categories","locked_categories","locked_channels","search_index","play_counts","vod_favorites","channel_health","vod_recents")
  }

  public override fun clearAllTables() {
    // Passing true tells Room the schema has foreign keys, so it turns enforcement off while
    // deleting and back on afterwards. That lets the tables be emptied in this order even where
    // one references another.
    super.performClear(true, "playlists","categories","live_channels","radio_stations","sync_state","channel_format_overrides","audio_decoder_overrides","favorites","custom_groups","group_members","recent_channels","pending_rematch","hidden_channels","vod_movies","playback_progress","vod_series","series_episodes","watched_items","epg_channels","epg_programmes","epg_mapping_overrides","epg_reminders","profiles","kid_allowed_categories","locked_categories","locked_channels","search_index","play_counts","vod_favorites","channel_health","vod_recents")
  }

  /**
   * Room asks for this delegate while building the database. Passing this gives the callback
   * access to the members defined here.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    return OpenHelperCallback(this)
  }

  /** internalInitInvalidationTracker is protected on RoomDatabase: OpenHelperCallback.onOpen calls it here. */
  fun initInvalidationTracker(connection: androidx.sqlite.SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }

  /**
   * The set is empty because no automatic step above takes a spec. Room checks that each class
   * listed here has an instance supplied to the builder, so an empty set means nothing has to be
   * supplied.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = LinkedHashSet<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Every DAO type maps to an empty list, so none of them needs a type converter instance from the
   * builder. The map holds one entry for each of the 29 DAO types behind the lazy fields.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap<KClass<*>, List<KClass<*>>>()
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(EpgSource::class.java), emptyList<KClass<*>>())
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(CatalogRepository::class.java),
        emptyList<KClass<*>>())
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(CacheRepository::class.java),
        emptyList<KClass<*>>())
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(BookmarkDao::class.java),
        emptyList<KClass<*>>())
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(PageSource::class.java),
        emptyList<KClass<*>>())
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(CacheKeys::class.java),
        emptyList<KClass<*>>())
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(ClockSource2::class.java),
        emptyList<KClass<*>>())
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(ClockSource::class.java),
        emptyList<KClass<*>>())
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(GroupMemberRepository::class.java),
        emptyList<KClass<*>>())
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(ProgramWriter::class.java),
        emptyList<KClass<*>>())
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(CacheCleaner::class.java),
        emptyList<KClass<*>>())
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(RadioDao::class.java), emptyList<KClass<*>>())
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(GroupRepository::class.java),
        emptyList<KClass<*>>())
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(VodMovieDao::class.java),
        emptyList<KClass<*>>())
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(LockDao::class.java), emptyList<KClass<*>>())
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(FlowQuery::class.java),
        emptyList<KClass<*>>())
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(RangeRequester::class.java),
        emptyList<KClass<*>>())
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(MovieApi::class.java),
        emptyList<KClass<*>>())
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(ServiceHub::class.java),
        emptyList<KClass<*>>())
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(ProgrammeCleanerHolder::class.java),
        emptyList<KClass<*>>())
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(ProgressReporter::class.java),
        emptyList<KClass<*>>())
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(FavoritesDao::class.java), emptyList<KClass<*>>())
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(RecentChannelDao::class.java), emptyList<KClass<*>>())
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(SearchSource::class.java),
        emptyList<KClass<*>>())
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(ProducerHolder::class.java),
        emptyList<KClass<*>>())
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(AlertDao::class.java),
        emptyList<KClass<*>>())
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(AppSettings::class.java),
        emptyList<KClass<*>>())
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(UserDao::class.java),
        emptyList<KClass<*>>())
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(AnalyticsSink::class.java),
        emptyList<KClass<*>>())
    return _typeConvertersMap
  }

  /**
   * These accessors follow the same lazy-read-and-cast pattern as those above. Their position
   * after the other overrides has no effect on behaviour.
   */
  override fun profileDao(): ClockSource2 = profileDaoLazy.value as ClockSource2

  override fun catalogRepository(): CatalogRepository = catalogRepositoryLazy.value as CatalogRepository

  override fun cacheKeys(): CacheKeys = cacheKeysLazy.value as CacheKeys

  override fun userDao(): UserDao = userDaoLazy.value as UserDao

  override fun groupRepository(): GroupRepository = groupRepositoryLazy.value as GroupRepository

  override fun serviceHub(): ServiceHub = serviceHubLazy.value as ServiceHub

  override fun programmeCleanerHolder(): ProgrammeCleanerHolder =
      programmeCleanerHolderLazy.value as ProgrammeCleanerHolder

  override fun vodFavoritesDao(): ClockSource = vodFavoritesDaoLazy.value as ClockSource
}
