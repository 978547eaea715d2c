/*
 * Encrypts and decrypts backup bytes with a key stretched from the passphrase. encrypt builds the
 * header, derives the key and appends Tink's sealed output. decrypt checks the header, derives the
 * key again from the stored salt and opens the rest. Both sides use deriveKey, so its iteration
 * count and key length, and the salt size, must stay the same for files already written with
 * version 1.
 */
package unnamed

import com.google.crypto.tink.subtle.XChaCha20Poly1305
import java.security.GeneralSecurityException
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/**
 * A backup file: "BRVK" and a version byte, a 16-byte salt, then Tink's XChaCha20-Poly1305 AEAD
 * (its 24-byte nonce first) over the plain text, keyed with PBKDF2-HMAC-SHA256 of the passphrase.
 * The header is the associated data, so an altered header fails like a wrong passphrase.
 */
object BackupCrypto {
    private val MAGIC = byteArrayOf('B'.code.toByte(), 'R'.code.toByte(), 'V'.code.toByte(), 'K'.code.toByte())
    private const val VERSION: Byte = 1
    private const val SALT_BYTES = 16
    private const val ITERATIONS = 120_000
    /**
     * 21 bytes in all: 4 of magic, 1 of version and 16 of salt, so the salt sits at offsets 5 to
     * 20.
     */
    private const val HEADER = 4 + 1 + SALT_BYTES

    @JvmStatic
    fun encrypt(passphrase: CharArray, plain: ByteArray): ByteArray {
        // A fresh random salt is drawn for every export, so the same data and passphrase give
        // different files. A 100-byte plain text becomes 21 + 24 + 100 + 16 = 161 bytes.
        val salt = ByteArray(SALT_BYTES).also { SecureRandom().nextBytes(it) }
        val header = MAGIC + byteArrayOf(VERSION) + salt
        return header + XChaCha20Poly1305(deriveKey(passphrase, salt)).encrypt(plain, header)
    }

    /** A file without the header is corrupt; one whose tag does not verify has a wrong passphrase. */
    @JvmStatic
    fun decrypt(passphrase: CharArray, data: ByteArray): ByteArray {
        // A file no longer than the header, with different magic or another version byte, is
        // rejected before any key is derived.
        if (data.size <= HEADER || !data.copyOfRange(0, 4).contentEquals(MAGIC) || data[4] != VERSION) {
            throw BackupException(BackupError.CORRUPT, null)
        }
        val header = data.copyOfRange(0, HEADER)
        val salt = data.copyOfRange(5, HEADER)
        return try {
            XChaCha20Poly1305(deriveKey(passphrase, salt)).decrypt(data.copyOfRange(HEADER, data.size), header)
        } catch (e: GeneralSecurityException) {
            throw BackupException(BackupError.WRONG_PASSWORD, e)
        }
    }

    /**
     * PBKDF2 runs 120000 iterations and yields 256 bits, the 32-byte key XChaCha20Poly1305 takes.
     */
    private fun deriveKey(passphrase: CharArray, salt: ByteArray): ByteArray =
        SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(PBEKeySpec(passphrase, salt, ITERATIONS, 256)).encoded
}
