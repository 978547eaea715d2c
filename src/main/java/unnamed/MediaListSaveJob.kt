/*
 * Saves one batch of list items: it adds the batch size to the shared LongRef counter, maps the
 * items with mapper.mapItems, turns each mapped row into an entity stamped with syncTime and
 * writes the entities inside a database transaction. Kind 0 treats source as a SeriesSyncer and
 * builds SeriesEntity values with a content hash; kind 1 treats it as a VodSyncManager and
 * converts rows with MovieMapper.toEntity. The transaction is the only suspension point. The
 * resumed flag sends the call that follows it down a branch that rethrows any failure and returns
 * Unit.
 */
package unnamed

import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import tv.bribevik.core.database.BribevikDatabase

class MediaListSaveJob(val context: LongRef, val mapper: ChannelIndex, val source: Any, val syncTime: Long, completion: Continuation<Any?>?, val kind: Byte) : SuspendLambda(2, completion), Function2<List<*>, Continuation<Unit>, Any?> {
    var resumed: Boolean = false
    /**
     * Holds the batch from create until the first invokeSuspend; it is cleared before the
     * transaction starts, so the suspended continuation no longer refers to the list.
     */
    var items: Any? = null

    public override fun invoke(items: List<*>, completion: Continuation<Unit>): Any? {
        return (create(completion, items) as MediaListSaveJob).invokeSuspend(Unit)
    }

    /**
     * Casts source to the type that matches kind, so a source of the other type throws
     * ClassCastException here.
     */
    public override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        if (kind.toInt() == 0) {
            val job = MediaListSaveJob(context, mapper, source as SeriesSyncer, syncTime, completion as Continuation<Any?>?, 0.toByte())
            job.items = value
            return job
        }

        val job = MediaListSaveJob(context, mapper, source as VodSyncManager, syncTime, completion as Continuation<Any?>?, 1.toByte())
        job.items = value
        return job
    }

    public override fun invokeSuspend(result: Any?): Any? {
        // Stays Unit when the mapped list is empty or when the transaction finishes without
        // suspending.
        var returned: Any? = Unit

        if (kind.toInt() == 0) {
            val items = items as List<*>?
            if (resumed) {
                if (resumed) {
                    ResultChecks.throwOnFailure(result)
                }
                else {
                    ErrorLogKt.fail("call to 'resume' before 'invoke' with coroutine")

                    returned = null
                }
            }
            else {
                ResultChecks.throwOnFailure(result)

                val offset = context.value
                // The counter moves by the raw batch size before mapping: an offset of 100 and a
                // batch of 50 items gives 150 even if mapping keeps fewer rows. A null batch
                // throws here.
                context.value = offset + items!!.size

                val keyMapper = KeyMapper(29.toByte())
                val hasher = FnvHasher
                val list = mapper.mapItems(items, keyMapper, hasher::of)

                if (!list.isEmpty()) {
                    val size = CollectionSizeKt.collectionSizeOrDefault(list, 10)
                    val entities = ArrayList<SeriesEntity>(size)

                    for (row in list as ArrayList<SeriesRow>) {
                        // The hash input is name, cover, rating, year, genre and categoryId in
                        // that order; id is left out, so only a change in these fields changes the
                        // hash.
                        val fields = arrayOfNulls<Any?>(6)
                        val id = row.id
                        val name = row.name
                        fields[0] = name
                        val cover = row.cover
                        val rating = row.rating
                        val year = row.year
                        val genre = row.genre
                        val categoryId = row.categoryId
                        fields[1] = cover
                        fields[2] = rating
                        fields[3] = year
                        fields[4] = genre
                        fields[5] = categoryId

                        val hash = FnvHasher.hashAll(*fields)

                        entities.add(SeriesEntity(syncTime, id, name, cover, null, null, null, null, null, rating, year, genre, categoryId, hash, null, null))
                    }

                    val syncer = source as SeriesSyncer
                    val database: BribevikDatabase = syncer.database

                    val transaction = PlaylistSyncCoroutine(syncer, entities, syncTime, null, 2.toByte())

                    this@MediaListSaveJob.items = null
                    // Set before the transaction so that a resume after suspension takes the
                    // resumed branch instead of saving the batch again.
                    this@MediaListSaveJob.resumed = true

                    if (DatabaseTransactions.runInTransaction(database, transaction, this) === COROUTINE_SUSPENDED) {
                        returned = COROUTINE_SUSPENDED
                    }
                }
            }

            return returned
        }

        val items = items as List<*>?
        if (resumed) {
            if (resumed) {
                ResultChecks.throwOnFailure(result)
            }
            else {
                ErrorLogKt.fail("call to 'resume' before 'invoke' with coroutine")

                returned = null
            }
        }
        else {
            ResultChecks.throwOnFailure(result)

            val offset = context.value
            context.value = offset + items!!.size

            val sortKey = SortKey(9.toByte())
            val hasher = FnvHasher
            val list = mapper.mapItems(items, sortKey, hasher::of)

            if (!list.isEmpty()) {
                val size = CollectionSizeKt.collectionSizeOrDefault(list, 10)
                val entities = ArrayList<Any?>(size)

                // Movie rows skip the field hashing done in the series branch;
                // MovieMapper.toEntity builds each entity from the row and syncTime.
                for (row in list as ArrayList<MovieRow>) {
                    entities.add(MovieMapper.toEntity(row, syncTime))
                }

                val syncManager = source as VodSyncManager
                val database: BribevikDatabase = syncManager.database

                val transaction = PlaylistSyncCoroutine(syncManager, entities, syncTime, null, 5.toByte())

                this@MediaListSaveJob.items = null
                this@MediaListSaveJob.resumed = true

                if (DatabaseTransactions.runInTransaction(database, transaction, this) === COROUTINE_SUSPENDED) {
                    returned = COROUTINE_SUSPENDED
                }
            }
        }

        return returned
    }
}
