package unnamed

import androidx.room.RoomDatabase

/*
 * The names ServiceFactory and DataModule give to DAOs that BribevikDatabase declares under other
 * accessor names (BribevikDatabase.N()/E()/w()/B()/H()/U()/feedDao()). Each is the DAO its
 * selector builds in DaoFactory, under the caller's name; the queries stay in the DAO class.
 */

/** channelDao() (selector 6): the search_index table; ServiceFactory case 19 reads it as N(). */
class SearchIndexDao(database: RoomDatabase) : SearchSource(database)

/** profileDao() (selector 17): profiles; DataModule.provideSessionDao and ServiceFactory E(). */
class SessionDao(database: RoomDatabase) : ClockSource2(database)

/** groupRepository() (selector 22): custom_groups; ServiceFactory w() (ChannelRepository's group store). */
class ChannelDao(database: RoomDatabase) : GroupRepository(database)

/** recentChannelDao() (selector 5): recent_channels; ServiceFactory B() (ChannelRepository's history store). */
class ChannelGroupDao(database: RoomDatabase) : RecentChannelDao(database)

/** radioDao() (selector 21); ServiceFactory H(): the playback-progress DAO of VodRepository and SeriesRepository. */
class ContentDao(database: RoomDatabase) : RadioDao(database)

/** pendingRematchDao() (selector 27): watched_items; ServiceFactory U(). */
class ContentStateDao(database: RoomDatabase) : MovieApi(database)

/** favoritesDao() (selector 4): vod_favorites; DataModule.provideFeedDao. */
class FeedDao(database: RoomDatabase) : FavoritesDao(database)
