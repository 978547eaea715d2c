/*
 * Runs group_members queries for a playlist. Each query is wrapped as an action object and passed
 * with the continuation to DbTransactions.runInTransaction, and that call's result is returned
 * unchanged. The lookup passes the flags true, false, and the delete passes false, true.
 * memberStreamIds, previewTokens and referencedStreamIds all forward to getDistinctStreamIds.
 */
package unnamed;

import java.util.List;

/** Repository for managing group memberships */
public final class GroupMemberRepository {
    public final AppDatabase database;
    public final Converter1 dispatcher;
    /** dispatcher under the name callers read. */
    public final Converter1 dao;

    public GroupMemberRepository(AppDatabase database) {
        this.database = database;
        this.dispatcher = new Converter1((byte) 7);
        // dao and dispatcher refer to the same Converter1 instance.
        this.dao = this.dispatcher;
    }

    public final Object loadPlaylist(long playlistId, kotlin.coroutines.Continuation cont) {
        var dispatcher = new GroupMembersQuery(playlistId);
        return DbTransactions.runInTransaction(cont, this.database, true, false, dispatcher);
    }

    public final Object getDistinctStreamIds(long playlistId, List<Long> streamIds, kotlin.coroutines.Continuation cont) {
        // buildInClause is given streamIds, a prefix ending in "IN (", and the closing ")"; the
        // same streamIds also go to the action alongside playlistId.
        var query = HashCombiner.buildInClause(streamIds, SqlBuilderFactory.sql("SELECT DISTINCT streamId FROM group_members WHERE playlistId = ? AND streamId IN ("), ")");
        var dispatcher = new DeleteMoviesAction(query,playlistId, streamIds, (byte) 7);
        return DbTransactions.runInTransaction(cont, this.database, true, false, dispatcher);
    }

    public final Object deleteFromPlaylist(long playlistId, List<Long> streamIds, kotlin.coroutines.Continuation cont) {
        var query = HashCombiner.buildInClause(streamIds, SqlBuilderFactory.sql("DELETE FROM group_members WHERE playlistId = ? AND streamId IN ("), ")");
        // Same query shape as the lookup but a DELETE, built with kind byte 8 instead of the
        // lookup's 7.
        var action = new DeleteMoviesAction(query,playlistId, streamIds, (byte) 8);
        return DbTransactions.runInTransaction(cont, this.database, false, true, action);
    }

    /** getDistinctStreamIds under the name PortalSyncManager's diff calls (streams that are group members). */
    public final Object memberStreamIds(long playlistId, List<Long> streamIds, kotlin.coroutines.Continuation<? super java.util.List<Long>> cont) {
        return getDistinctStreamIds(playlistId, streamIds, cont);
    }

    /** getDistinctStreamIds under the name PortalSyncManager's rematch calls. */
    public final Object previewTokens(long playlistId, List<Long> streamIds, kotlin.coroutines.Continuation<? super java.util.List<Long>> cont) {
        return getDistinctStreamIds(playlistId, streamIds, cont);
    }

    /** getDistinctStreamIds under the name RadioStationSyncer calls. */
    public final Object referencedStreamIds(long playlistId, java.util.List<Long> streamIds, kotlin.coroutines.Continuation<? super java.util.List<Long>> continuation) {
        return getDistinctStreamIds(playlistId, streamIds, continuation);
    }
}
