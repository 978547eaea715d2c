/*
 * Exercises ProfilesViewModel against an in-memory Room database and real repositories, with no
 * UI. JUnit builds a new instance per test method, so each test gets fresh fields, and the
 * database is closed after each. The first test covers adding, trimming, switching, renaming and
 * deleting. The second saves a PIN hash and checks that every way out of the active kids profile
 * depends on it.
 */
package unnamed

import android.util.Base64
import androidx.room.Room
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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

/** Profiles through ProfilesViewModel on the real DAOs: add a kids profile, switch to it, leave it only with the right PIN. */
@RunWith(RobolectricTestRunner::class)
class ProfilesViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, BribevikDatabase::class.java).allowMainThreadQueries().build()
    private val settings = SettingsRepository(context, DeviceCapabilities(context))
    private val session = SessionRepository(db.progressReporter(), settings)
    /**
     * SyncRepository is built only to hand to PinManager.
     */
    private val locks = SyncRepository(db.E(), db.catalogRepository(), db.cacheRepository(), session, settings, CoroutineErrors(9.toByte()), CoroutineScope(Dispatchers.IO))
    private val vm = ProfilesViewModel(db, session, settings, PinManager(settings, locks))

    @After fun close() = db.close()

    @Test
    fun kidsProfileIsStoredAndSwitchedTo() = runBlocking {
        val adult = vm.addProfile("Anna", false)
        // Surrounding spaces are trimmed, so the stored name is "Kim".
        val kid = vm.addProfile("  Kim ", true)
        assertEquals(listOf("Anna" to false, "Kim" to true), vm.profiles.first().map { it.name to it.isKids })
        // The first profile added becomes active without a switchTo call.
        assertEquals(adult, session.activeProfileId().first())
        // The first profile is stored as the active one (flows over the settings see it at once).
        assertEquals(adult, settings.activeProfileId.first())
        assertTrue(vm.switchTo(kid))
        assertEquals(kid, session.activeProfileId().first())

        vm.rename(kid, "Kimmy")
        vm.setKids(adult, true)
        // Deleting the inactive adult succeeds; the kid is then the only profile.
        assertTrue(vm.delete(adult))
        assertFalse(vm.delete(kid)) // the last profile stays
        assertEquals(listOf(ProfileItem(kid, "Kimmy", 0, true)), vm.profiles.first())
    }

    /** Each way out of the active kids profile (switch, kids off, delete) refuses a missing or wrong PIN and takes the right one. */
    @Test
    fun leavingKidsProfileRefusesWrongPin() = runBlocking {
        val adult = vm.addProfile("Anna", false)
        val kid = vm.addProfile("Kim", true)
        vm.switchTo(kid)
        // A fixed salt of bytes 0 to 15 makes the saved hash repeatable. The salt is stored as
        // Base64 without line breaks next to the hash from PinManager.hash.
        val salt = ByteArray(16) { it.toByte() }
        settings.savePin(PinManager.hash("1234", salt), Base64.encodeToString(salt, Base64.NO_WRAP))

        // With no PIN or a wrong one, each exit returns false and changes nothing, as the next two
        // assertions confirm.
        assertFalse(vm.switchTo(adult))
        assertFalse(vm.switchTo(adult, "9999"))
        assertFalse(vm.setKids(kid, false))
        assertFalse(vm.setKids(kid, false, "9999"))
        assertFalse(vm.delete(kid, "9999"))
        assertEquals(kid, session.activeProfileId().first())
        assertEquals(listOf(false, true), vm.profiles.first().map { it.isKids })
        assertTrue(vm.setKids(kid, false, "1234"))
        // Once the profile is no longer kids, turning kids back on needs no PIN.
        assertTrue(vm.setKids(kid, true))
        // Deleting the active kids profile with the right PIN leaves the adult profile as the
        // active one.
        assertTrue(vm.delete(kid, "1234"))
        assertEquals(listOf(adult), vm.profiles.first().map { it.id })
        assertEquals(adult, session.activeProfileId().first())
    }
}
