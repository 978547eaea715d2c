/*
 * Turns a backup payload into UTF-8 JSON and back. parse reports any decoding failure as a corrupt
 * backup and only then checks the format number.
 */
package unnamed

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * A backup's plain text: BackupPayloadData as JSON (BackupPayloadSerializer). BackupCrypto
 * seals it with the passphrase.
 */
object BackupParser {
    /** The format number this app writes and reads. */
    const val FORMAT = 1

    /**
     * Unknown keys are ignored, so a file with extra fields still parses as long as the known
     * fields fit.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @JvmStatic
    fun encode(payload: BackupPayloadData): ByteArray =
        json.encodeToString(BackupPayloadSerializer.INSTANCE, payload).toByteArray(Charsets.UTF_8)

    /** Unreadable JSON is a corrupt backup; a newer format is invalid for this app. */
    @JvmStatic
    fun parse(bytes: ByteArray): BackupPayloadData {
        val payload = try {
            // Invalid UTF-8 does not throw here, because Kotlin's toString replaces bad bytes and
            // leaves the JSON decoder to reject the text.
            json.decodeFromString(BackupPayloadSerializer.INSTANCE, bytes.toString(Charsets.UTF_8)) as BackupPayloadData
        } catch (e: SerializationException) {
            throw BackupException(BackupError.CORRUPT, e)
        } catch (e: IllegalArgumentException) {
            throw BackupException(BackupError.CORRUPT, e)
        }
        // A file without a format field passes, since BackupPayloadData defaults an absent format
        // to 1. Any other value, lower or higher, is rejected.
        if (payload.format != FORMAT) throw BackupException(BackupError.INVALID_DATA, null)
        return payload
    }
}
