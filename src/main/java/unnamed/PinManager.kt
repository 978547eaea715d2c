package unnamed

import android.util.Base64
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/**
 * The parental PIN: kept in the settings as a PBKDF2 hash with its own random salt
 * (PinContinuation kind 2 sets and changes it), checked here, and the sections unlocked with it
 * during this session.
 */
class PinManager(val settings: SettingsRepository) {
    /** Sections unlocked in this session; "all" once the current PIN was confirmed. */
    val unlockedSections = MutableStateFlow<Set<String>>(emptySet())

    /** True only if a PIN is set and pin hashes to it with the stored salt. */
    suspend fun verify(pin: String): Boolean {
        val expected = settings.pinHash.first() as String? ?: return false
        val salt = settings.pinSalt.first() as String? ?: return false
        return hash(pin, Base64.decode(salt, Base64.NO_WRAP)) == expected
    }

    companion object {
        /** The same PBKDF2-HMAC-SHA256 hash the password check of SyncRepository uses. */
        @JvmStatic
        fun hash(pin: String, salt: ByteArray): String = SyncRepository.pbkdf2(pin, salt)
    }
}
