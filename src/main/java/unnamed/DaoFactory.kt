package unnamed

import tv.bribevik.core.database.BribevikDatabase_Impl

/**
 * The lazy factory of BribevikDatabase_Impl: builds the DAO implementation for each selector.
 */
class DaoFactory(private val db: BribevikDatabase_Impl, private val selector: Int) : () -> Any {
    override fun invoke(): Any = when (selector) {
        0 -> DbTransactionRunner(db)
        1 -> ProgrammeCleanerHolder(db)
        2 -> CatalogRepository(db)
        3 -> ProgressReporter(db)
        4 -> FavoritesDao(db)
        5 -> RecentChannelDao(db)
        6 -> SearchSource(db)
        7 -> ProducerHolder(db)
        8 -> AlertDao(db)
        9 -> AppSettings(db)
        10 -> UserDao(db)
        11 -> CacheCleaner(db)
        12 -> AnalyticsSink(db)
        13 -> CacheRepository(db)
        14 -> BookmarkDao(db)
        15 -> SyncStateStore(db)
        16 -> CacheKeys(db)
        17 -> ClockSource2(db)
        18 -> ClockSource(db)
        19 -> GroupMemberRepository(db)
        20 -> ProgramWriter(db)
        21 -> RadioDao(db)
        22 -> GroupRepository(db)
        23 -> VodMovieDao(db)
        24 -> LockDao(db)
        25 -> FlowQuery(db)
        26 -> RangeRequester(db)
        27 -> MovieApi(db)
        28 -> ServiceHub(db)
        else -> throw AssertionError(selector)
    }

}
