/*
 * Combines the session's unlocked sections with PIN checking and hashing, both delegated to
 * SyncRepository; a new instance starts with nothing unlocked.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The parental PIN: kept in the settings as a PBKDF2 hash with its own random salt
 * (PinContinuation kind 2 sets and changes it), checked by SyncRepository, and the sections
 * unlocked with it during this session.
 */
class PinManager(val settings: SettingsRepository, val passwords: SyncRepository) {
    /** Sections unlocked in this session; "all" once the current PIN was confirmed. */
    val unlockedSections = MutableStateFlow<Set<String>>(emptySet())

    /** True only if a PIN is set and pin hashes to it with the stored salt. */
    suspend fun verify(pin: String): Boolean = passwords.verifyPassword(pin)

    /**
     * hash is static and needs no instance; the caller supplies the salt that is paired with the
     * PIN.
     */
    companion object {
        /** The hash SyncRepository stores and checks PINs with (PBKDF2-HMAC-SHA256). */
        @JvmStatic
        fun hash(pin: String, salt: ByteArray): String = SyncRepository.pbkdf2(pin, salt)
    }
}
