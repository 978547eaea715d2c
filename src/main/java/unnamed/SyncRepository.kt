/*
 * Hashes and checks passwords, and runs a set of suspend operations keyed by profile, record or
 * device ids. Most operations first read one value from repository.timestampFlow. They then hand
 * it, with their arguments, to a block run through CancellationCheck.runOn on the shared scope.
 * scheduleSync is the common lookup behind isLocked, pollUntilNewer and isExpired. stateFlow
 * starts at SyncState.initial and is exposed through observeRecords.
 */
package unnamed

import android.util.Base64
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow as Flow3
import unnamed.CacheRepository as d04
import unnamed.FlowCalls as CoroutineScopes
import unnamed.SessionRepository as TimestampSource
import kotlinx.coroutines.CoroutineScope as w51

class SyncRepository(
    val api: SettingsRepository,
    val cache: CatalogRepository,
    val dispatcher: d04,
    val repository: TimestampSource,
    val errors: PasswordStore,
    settings: CoroutineErrors,
    val scope: w51,
) {
    val stateFlow: dl7 = CancellationCheck.mutableState(SyncState.initial)

    /**
     * The container's shape (ServiceFactory case 45: profiles DAO, categories, channels, session,
     * settings, clock, scope); the PIN hash lives in the settings, the lock rows in the database.
     */
    constructor(
        profiles: SessionDao,
        cache: CatalogRepository,
        dispatcher: d04,
        repository: TimestampSource,
        errors: SettingsRepository,
        settings: CoroutineErrors,
        scope: CoroutineScope,
    ) : this(errors, cache, dispatcher, repository, errors, settings, scope)

    /** Whether the profile locked the channel (ChannelRepository's PIN check). */
    suspend fun isLocked(profileId: Long, playlistId: Long, channelId: Long): Boolean =
        scheduleSync(profileId, playlistId, channelId) as Boolean

    companion object {
        // Base64 (no wrap) PBKDF2-HMAC-SHA256 hash of the password with the given salt.
        @JvmStatic
        fun pbkdf2(
            password: String,
            salt: ByteArray,
        ): String {
            // Uses 120,000 iterations and a 256-bit key, so derived holds 32 bytes, which NO_WRAP
            // Base64 turns into a 44-character string ending in one '='.
            val spec = PBEKeySpec(password.toCharArray(), salt, 120_000, 256)
            val derived =
                SecretKeyFactory
                    .getInstance("PBKDF2WithHmacSHA256")
                    .generateSecret(spec)
                    .encoded

            // Wipes the spec's copy of the password characters once the key is derived; the String
            // passed in is unchanged, since toCharArray made a copy.
            spec.clearPassword()
            return Base64.encodeToString(derived, Base64.NO_WRAP)
        }
    }

    /**
     * Returns the block's result as Any; isLocked and isExpired cast it to Boolean, so any other
     * result makes them throw ClassCastException.
     */
    suspend fun scheduleSync(l: Long, fd: Long, deviceId: Long): Any =
        CancellationCheck.runOn(scope, ScheduleSyncBlock(this, l, fd, deviceId, null))

    // Compares the hash of the given password with the stored hash, using the stored salt.
    suspend fun verifyPassword(password: String): Boolean {
        // A null hash or salt returns false before any hashing is done.
        val expected = CoroutineScopes.firstValue(errors.passwordHash) as String? ?: return false
        val saltB64  = CoroutineScopes.firstValue(errors.passwordSalt) as String? ?: return false
        // The salt is decoded as NO_WRAP Base64, and pbkdf2 encodes its output the same way, so
        // the two hash strings can be compared directly.
        val salt     = Base64.decode(saltB64, Base64.NO_WRAP)
        return pbkdf2(password, salt) == expected
    }

    fun observeState(): Flow3<Boolean?> =
        CoroutineScopes.distinct(ObservedFlow(errors.passwordHash, 18))

    suspend fun retryWithTimestamp(recordId: Long, key: String, value: String): Any {
        // Only the first timestamp value is read, so later updates do not affect this call.
        val ts = (CoroutineScopes.firstValue(repository.timestampFlow()) as Number).toLong()
        return CancellationCheck.runOn(scope, SearchCoroutine(this, ts, recordId, key, value, null))
    }

    suspend fun pollUntilNewer(fd: Long, deviceId: Long): Any {
        val ts = (CoroutineScopes.firstValue(repository.timestampFlow()) as Number).toLong()
        // Passes the timestamp as scheduleSync's first argument, the slot that isLocked fills with
        // the profile id.
        return scheduleSync(ts, fd, deviceId)
    }

    fun observeRecords(): Flow3<*> =
        CoroutineScopes.distinct(xq(stateFlow, 23))

    suspend fun upsertFavorite(deviceId: Long, key: String, value: String, updatedAt: Boolean) {
        val ts = (CoroutineScopes.firstValue(repository.timestampFlow()) as Number).toLong()
        CancellationCheck.runOn(scope, UpsertBlock(updatedAt, this, ts, deviceId, key, value, null))
    }

    suspend fun isExpired(fd: Long, deviceId: Long): Boolean {
        val ts        = (CoroutineScopes.firstValue(repository.timestampFlow()) as Number).toLong()
        // Example: if scheduleSync returns true, ExpiredBlock receives false and the method
        // returns false; a false result gives true to both.
        val isExpired = scheduleSync(ts, fd, deviceId) as Boolean
        CancellationCheck.runOn(scope, ExpiredBlock(!isExpired, this, ts, fd, deviceId, null))
        return !isExpired
    }
}
