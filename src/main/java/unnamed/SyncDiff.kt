/*
 * Bookkeeping for a sync. HashIndex compares each fetched item's content hash with the stored one
 * and records the keys it has seen. unseen then lists the stored keys this sync missed, and
 * decideStaleDeletion turns those into a RemovalPlan. StreamMatcher pairs streams that vanished
 * with new ones. A HashIndex must see every fetched item before unseen is read, or keys fetched
 * later are reported as missing.
 */
package unnamed

/**
 * The stored content hash of each key of one kind (channels, movies, series, categories, EPG rows)
 * before a sync, and the keys this sync saw. Each syncer names it differently (HashIndex,
 * HashDiff, StaleKeyTracker): one class, several views.
 */
class HashIndex<K>(val hashes: Map<K, Long>) {
    /**
     * Grows with every markSeen and nothing here clears it, so one HashIndex serves a single sync
     * pass.
     */
    val seen: MutableSet<K> = HashSet()

    /** The keys stored before the sync. */
    val known: Map<K, Long> get() = hashes

    /** Marks the key seen; true when it is new or its content hash changed (it must be written). */
    fun markSeen(key: K, hash: Long): Boolean {
        seen.add(key)
        // A key missing from hashes gives null, which never equals a Long, so a new key returns
        // true. A key seen twice returns true each time its hash differs from the stored value.
        return hashes[key] != hash
    }

    /** Marks every item seen and returns the ones that are new or changed. */
    fun <T> changed(items: Iterable<T>, key: (T) -> K, hash: (T) -> Long): List<T> =
        items.filter { markSeen(key(it), hash(it)) }

    fun <T> changedItems(items: Iterable<T>, key: (T) -> K, hash: (T) -> Long): List<T> = changed(items, key, hash)

    fun <T> lookup(items: Iterable<T>, key: (T) -> K, hash: (T) -> Long): List<T> = changed(items, key, hash)

    /** Stored keys this sync did not see: the candidates for removal. */
    fun unseen(): ArrayList<K> = hashes.keys.filterTo(ArrayList()) { it !in seen }

    fun unseenKeys(): ArrayList<K> = unseen()

    fun remainingKeys(): ArrayList<K> = unseen()

    fun values(): ArrayList<K> = unseen()
}

/**
 * HashDiff and StaleKeyTracker are HashIndex itself, not separate types.
 */
typealias HashDiff<K> = HashIndex<K>
typealias StaleKeyTracker<K> = HashIndex<K>

/**
 * What happens to the stored entries a sync did not see: they are marked missing (ListPlan), or,
 * when more than 30% of the stored entries vanished at once, only their count is recorded and the
 * removal is held back until the user applies it (CountPlan, the pending-removal notice).
 */
sealed interface RemovalPlan<out K>

/**
 * items and staleIds are other names for ids.
 */
class ListPlan<out K>(val ids: List<K>) : RemovalPlan<K> {
    val items: List<K> get() = ids
    val staleIds: List<K> get() = ids
}

/** count entries went missing of total stored ones; nothing was removed. */
data class CountPlan(val count: Int, val total: Int) : RemovalPlan<Nothing> {
    /**
     * existingCount and removedCount both return count; staleCount and totalCount both return
     * total.
     */
    val existingCount: Int get() = count
    val staleCount: Int get() = total
    val removedCount: Int get() = count
    val totalCount: Int get() = total
}

/**
 * DeleteStale, DeletionAllowed and SyncProceed name ListPlan; HoldStale, DeletionHeld,
 * DeletionBlocked and SyncHold name CountPlan. A when over the sealed RemovalPlan is complete with
 * any pair of them.
 */
typealias DeleteStale<K> = ListPlan<K>
typealias HoldStale = CountPlan
typealias DeletionAllowed<K> = ListPlan<K>
typealias DeletionHeld = CountPlan
typealias DeletionBlocked = CountPlan
typealias SyncProceed<K> = ListPlan<K>
typealias SyncHold = CountPlan

/**
 * The 30% rule: with stale entries, a non-empty store and no force, more than 30% of the stored
 * entries missing holds the removal back (400 stored: 121 missing is held, 120 is removed).
 */
fun <K> decideStaleDeletion(storedCount: Int, staleIds: List<K>, force: Boolean): RemovalPlan<K> =
    if (staleIds.isEmpty() || storedCount == 0 || force) ListPlan(staleIds)
    else if (staleIds.size > storedCount * 0.3) CountPlan(staleIds.size, storedCount)
    else ListPlan(staleIds)

/**
 * Makes the same decision as decideStaleDeletion, whose size check compares against a Double. With
 * 10 stored, 3 missing (3 > 3.0 is false) are removed and 4 are held. force or an empty store
 * always gives a ListPlan, even when every entry vanished.
 */
fun <K> guardStaleDeletion(storedCount: Int, staleIds: List<K>, force: Boolean): RemovalPlan<K> =
    decideStaleDeletion(storedCount, staleIds, force)

/**
 * Stale streams still referenced by user data, matched to streams new in this sync: matches maps
 * old stream id to new one; matchedCount counts matched ids among the referenced ones (the
 * pending-rematch "matched" figure), referencedCount all referenced ones (its "total").
 */
data class DiffResult(val matches: Map<Long, Long>, val matchedCount: Int, val referencedCount: Int) {
    // rematched and idChanges return matches, movedCount and added return matchedCount, and
    // changed returns referencedCount.
    val rematched: Map<Long, Long> get() = matches
    val idChanges: Map<Long, Long> get() = matches
    val movedCount: Int get() = matchedCount
    val added: Int get() = matchedCount
    val changed: Int get() = referencedCount
}

/** A stream offered to the matcher: its id, name and two more keys that must agree when present. */
data class MatchCandidate(val streamId: Long, val name: String?, val key1: Any?, val key2: Any?)

/**
 * Matches streams that vanished to streams that appeared (a provider renumbering its ids). An
 * interface so that the repository ChannelRepository receives under this name can implement it.
 */
interface StreamMatcher {
    /**
     * Keeping match in the companion lets callers write StreamMatcher.match without an instance.
     */
    companion object {
        /**
         * Old to new stream ids. A pair matches on the same name (trimmed, case-insensitive); when
         * several new streams share the name, the ones whose other keys agree are preferred. Only
         * an unambiguous match counts, and each new stream is used once.
         */
        fun match(old: List<MatchCandidate>, new: List<MatchCandidate>): Map<Long, Long> {
            // Drops new streams with null or blank names and groups the rest under the normalized
            // name, so each old stream needs one map lookup.
            val byName = new.filter { !it.name.isNullOrBlank() }.groupBy { normalize(it.name) }
            val used = HashSet<Long>()
            val result = LinkedHashMap<Long, Long>()
            // Goes through the old streams in list order, and each claims its pick before the next
            // one looks, so an earlier old stream can take the only candidate whose keys match.
            for (candidate in old) {
                if (candidate.name.isNullOrBlank()) continue
                // Filters out candidates that are already used each time. When a name has no group
                // or no free candidate left, that old stream is skipped.
                val sameName = byName[normalize(candidate.name)]?.filter { it.streamId !in used } ?: continue
                // A lone free candidate is taken without checking key1 and key2; only two or more
                // let the keys decide, and a tie or no match skips. Example: old (1, "News HD", 5,
                // "x") against new (10, "news hd ", 5, "x") and (11, "News HD", 6, "y"). Both new
                // streams share the name, but only 10 agrees on the keys, so 1 maps to 10.
                val picked = sameName.singleOrNull()
                    ?: sameName.filter { it.key1 == candidate.key1 && it.key2 == candidate.key2 }.singleOrNull()
                    ?: continue
                used.add(picked.streamId)
                result[candidate.streamId] = picked.streamId
            }
            return result
        }

        /**
         * Null becomes empty. Trimming and lowercasing make " News HD" and "news hd" equal.
         */
        private fun normalize(name: String?): String = name.orEmpty().trim().lowercase()
    }
}

/**
 * Top-level name for StreamMatcher.match, with the same argument order.
 */
fun matchStreams(old: List<MatchCandidate>, new: List<MatchCandidate>): Map<Long, Long> = StreamMatcher.match(old, new)

/**
 * PendingIdChange is PendingRematchEntity under another name.
 */
typealias PendingIdChange = PendingRematchEntity
