/*
 * Suspend helpers that apply playlist sync changes across several stores in a fixed order. Each of
 * the three movie removal functions calls deleteItems, removeItems, removeMovies and deleteByIds,
 * in that order, on four members of the given syncer. The save paths store the list first and then
 * hand that same list to a sync call. Series removal also deletes episode and series rows with
 * DELETE … IN statements built by SqlText.appendIdList. It runs them through
 * SuspendCalls.inDatabase on the matching store's database.
 */
package unnamed

import java.util.ArrayList
import java.util.List

internal object PlaylistSyncCoroutine {

    suspend fun syncMoviesCase1(xc: PlaylistSyncer, playlistId: Long, seriesIds: List<Long>) {
        // The "movie" tag selects the content type in the shared store and index, and the series
        // path passes "series" instead.
        xc.dispatcher.deleteItems(playlistId, "movie", seriesIds)
        xc.lastSyncTime.removeItems(playlistId, "movie", seriesIds)
        xc.scope.removeMovies(playlistId, seriesIds)

        // The backing rows are deleted last, after the content store, index and sync member have
        // dropped the ids.
        xc.logger.deleteByIds(playlistId, seriesIds)
    }

    suspend fun syncVodCase6(oj: VodSyncManager, playlistId: Long, seriesIds: List<Long>) {
        oj.contentStore.deleteItems(playlistId, "movie", seriesIds)
        oj.contentIndex.removeItems(playlistId, "movie", seriesIds)
        oj.playlistSync.removeMovies(playlistId, seriesIds)

        oj.movieStore.deleteByIds(playlistId, seriesIds)
    }

    suspend fun syncVodCase4(sj: PortalSyncManager, playlistId: Long, seriesIds: List<Long>) {
        sj.contentStore.deleteItems(playlistId, "movie", seriesIds)
        sj.contentIndex.removeItems(playlistId, "movie", seriesIds)
        sj.playlistSync.removeMovies(playlistId, seriesIds)

        sj.movieStore.deleteByIds(playlistId, seriesIds)
    }

    suspend fun syncSeriesCase0(p: RadioStationSyncer, seriesIds: ArrayList<SeriesId>, playlistId: Long) {
        // Stations are stored before syncStations receives the same list, and that call runs only
        // after storeAll returns.
        p.stationStore.storeAll(seriesIds)

        p.clientConfig.syncStations(playlistId, seriesIds)
    }

    suspend fun syncSeriesCase2(k: SeriesSyncer, seriesIds: ArrayList<SeriesId>, playlistId: Long) {
        // Series rows are written through SeriesListWrite in seriesStore's database before
        // playlistSync.syncSeries is told about them.
        SuspendCalls.inDatabase(k.seriesStore.database, false, true, SeriesListWrite(k.seriesStore, seriesIds, 5))

        k.playlistSync.syncSeries(playlistId, seriesIds)
    }

    suspend fun syncSeriesCase3(k: SeriesSyncer, playlistId: Long, seriesIds: List<Long>) {
        // Episodes go first, and both DELETE statements use the same id list and playlistId.
        val episodesSql = SqlText.appendIdList(
            seriesIds,
            StringBuilder("DELETE FROM series_episodes WHERE playlistId = ? AND seriesId IN ("),
            ")"
        )
        SuspendCalls.inDatabase(k.episodeStore.database, false, true, IdListStatement(episodesSql, playlistId, seriesIds, 16))

        k.contentStore.deleteItems(playlistId, "series", seriesIds)
        k.contentIndex.removeItems(playlistId, "series", seriesIds)

        // The sync member drops the series before their vod_series rows are deleted below.
        k.playlistSync.removeSeries(playlistId, seriesIds)
        val seriesSql = SqlText.appendIdList(
            seriesIds,
            StringBuilder("DELETE FROM vod_series WHERE playlistId = ? AND seriesId IN ("),
            ")"
        )
        SuspendCalls.inDatabase(k.seriesStore.database, false, true, IdListStatement(seriesSql, playlistId, seriesIds, 15))
    }

    suspend fun syncVodCase5(oj: VodSyncManager, seriesIds: ArrayList<MovieId>, playlistId: Long) {
        // Movies are saved before syncMovies receives the same list.
        oj.movieStore.saveAll(seriesIds)

        oj.playlistSync.syncMovies(playlistId, seriesIds)
    }
}
