/*
 * Builds SyncRepository directly over an in-memory database and a SettingsRepository. It exercises
 * storing and verifying a PIN, channel and category lock toggles, the list of locked items, and a
 * timed session unlock. PinManager with PinContinuation applies the PIN-change rules on top of the
 * same repository and settings. Within a test, a PIN or lock set in one step stays in effect for
 * every later step.
 */
package unnamed

import android.util.Base64
import androidx.room.Room
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.bribevik.core.database.BribevikDatabase

/** PIN check and channel/category locks through SyncRepository, built as ServiceFactory case 45 builds it. */
@RunWith(RobolectricTestRunner::class)
class ParentalLockTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, BribevikDatabase::class.java).allowMainThreadQueries().build()
    private val settings = SettingsRepository(context, DeviceCapabilities(context))
    private val locks = SyncRepository(
        db.E(), db.catalogRepository(), db.cacheRepository(), SessionRepository(db.progressReporter(), settings),
        settings, CoroutineErrors(9.toByte()), CoroutineScope(Dispatchers.IO),
    )

    @After fun close() = db.close()

    @Test
    fun pinIsVerifiedAndLocksToggle() = runBlocking {
        // With no PIN saved, every check fails.
        assertFalse(locks.verifyPassword("1234"))
        // A fixed 16-byte salt is used. It is saved as unwrapped Base64 next to the pbkdf2 hash,
        // so verifyPassword can derive the same hash again.
        val salt = ByteArray(16) { it.toByte() }
        settings.savePin(SyncRepository.pbkdf2("1234", salt), Base64.encodeToString(salt, Base64.NO_WRAP))
        assertTrue(locks.verifyPassword("1234"))
        assertFalse(locks.verifyPassword("4321"))
        // Once a PIN exists, the first state emitted is true.
        assertEquals(true, locks.observeState().first())

        // Toggling a channel lock returns the new state and is read back for the active profile.
        assertTrue(locks.isExpired(1L, 7L))
        assertEquals(true, locks.pollUntilNewer(1L, 7L))
        assertFalse(locks.isExpired(1L, 7L))
        assertEquals(false, locks.pollUntilNewer(1L, 7L))

        // Locks category news for the live type only.
        locks.upsertFavorite(1L, "live", "news", true)
        assertEquals(true, locks.retryWithTimestamp(1L, "live", "news"))
        // The same category id under vod reads false, so the lock is kept per type.
        assertEquals(false, locks.retryWithTimestamp(1L, "vod", "news"))
    }

    /** PinManager's save (PinContinuation kind 2): 4 to 8 digits; a set PIN is changed only with the current one. */
    @Test
    fun pinIsFourToEightDigitsAndAChangeNeedsTheCurrentOne() = runBlocking {
        val pins = PinManager(settings, locks)
        // Three digits, nine digits and a non-digit each make the continuation throw.
        for (bad in listOf("123", "123456789", "12a4")) assertTrue(runCatching { PinContinuation(bad, pins, null)(null) }.isFailure)
        assertEquals(PinChanged, PinContinuation("12345678", pins, null)(null))
        // A wrong current PIN gives PinRejected and leaves the stored PIN unchanged, as the next
        // verify shows.
        assertEquals(PinRejected, PinContinuation("4321", pins, "1111")(null))
        assertTrue(pins.verify("12345678"))
        assertEquals(PinChanged, PinContinuation("4321", pins, "12345678")(null))
        assertTrue(pins.verify("4321"))
    }

    /** The parental page's list (locked channels and categories of the active profile), an item's unlock, the session unlock's expiry. */
    @Test
    fun lockedItemsAreListedAndUnlockedAndTheSessionUnlockExpires() = runBlocking {
        // Toggles channel 7 to locked so that the list holds one channel and one category.
        locks.isExpired(1L, 7L)
        locks.upsertFavorite(1L, "series", "drama", true)
        val items = locks.lockedItems().first()
        // The channel is listed before the category, with keys prefixed "channel:" and
        // "category:".
        assertEquals(listOf("channel:7", "category:drama"), items.map { it.key })
        // Unlocking the first item leaves only the series category.
        locks.unlockItem(items[0])
        assertEquals(listOf("series"), locks.lockedItems().first().map { it.type })
        // A session unlock of 100 reads as unlocked at once and has lapsed by the end of the 500
        // ms delay that follows.
        locks.unlockSession(100)
        assertTrue(locks.unlockedFlow().first())
        delay(500)
        assertFalse(locks.unlockedFlow().first())
    }
}
