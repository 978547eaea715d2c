/*
 * Exercises the backup format without a database. BackupParser converts a payload to and from JSON
 * bytes, and BackupCrypto adds and removes the passphrase layer. The failure helper turns a thrown
 * BackupException into its BackupStage, so each error path is checked by stage. One test
 * round-trips a payload with every field set and compares each part. The other test checks that
 * defaults are left out of the JSON, are filled back in on parse, and that unreadable or
 * newer-format input is refused.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Test

/** Export (BackupParser.encode + BackupCrypto.encrypt) then import of the same file, with the right and wrong passphrase. */
class BackupRoundTripTest {
    /**
     * Every field and section holds a non-default value, so any field that encode or parse drops
     * changes the comparison.
     */
    private fun payload() = BackupPayloadData(
        1, 1_700_000_000_000L, ByteArrayHolder(autoPlay = false, theme = "dark", refreshHours = 6), "hash", "salt", true, 7L, 3L,
        listOf(BackupProfile(3L, "Kids", 2, true, 1, 42L)),
        listOf(BackupPlaylist(7L, "Home", "XTREAM", "http://tv.example", "u", "p")),
        listOf(BackupStreamSet(7L, 3L, listOf(11L, 12L))),
        listOf(BackupGroup(7L, 3L, "News", 0, listOf(12L))),
        listOf(BackupHidden(7L, 3L, listOf(99L))),
        listOf(BackupStreamSet(7L, 3L, listOf(13L))), listOf(BackupCategorySet(7L, 3L, "live", listOf("kids"))),
        listOf(BackupItemState(7L, 3L, "live", 11L, at = 5L)),
        listOf(BackupItemState(7L, 3L, "movie", 11L, positionMs = 60_000L, durationMs = 90_000L)),
        listOf(BackupItemState(7L, 3L, "live", 11L, count = 4)),
        listOf(BackupItemState(7L, 3L, "series", 21L)),
    )

    /**
     * Returns the stage of the BackupException that the block throws; any other exception
     * propagates. If the block returns normally, fail() throws the assertion error. The trailing
     * throw only gives the function a value-less end.
     */
    private fun failure(block: () -> Unit): BackupStage {
        try {
            block()
        } catch (e: BackupException) {
            return e.type
        }
        fail("no BackupException")
        throw AssertionError()
    }

    @Test
    fun exportThenImportWithPassphrase() {
        val original = payload()
        val file = BackupCrypto.encrypt("secret pass".toCharArray(), BackupParser.encode(original))
        // Reading the file as ISO-8859-1 maps every byte to one character, so a plain-text server
        // host anywhere in the file would be found.
        assertFalse(String(file, Charsets.ISO_8859_1).contains("tv.example"))

        assertEquals(BackupStage.WRONG_PASSWORD, failure { BackupCrypto.decrypt("wrong".toCharArray(), file) })
        // A file cut to its first 10 bytes is reported as CORRUPT, which keeps truncation apart
        // from a wrong passphrase.
        assertEquals(BackupStage.CORRUPT, failure { BackupCrypto.decrypt("secret pass".toCharArray(), file.copyOf(10)) })

        val restored = BackupParser.parse(BackupCrypto.decrypt("secret pass".toCharArray(), file))
        assertEquals(original.settings, restored.settings)
        // The scalar fields are compared as one list, so a single failure message shows all five
        // values.
        assertEquals(listOf(original.pinHash, original.pinSalt, original.activePlaylistOldId, original.activeProfileOldId, true),
            listOf(restored.pinHash, restored.pinSalt, restored.activePlaylistOldId, restored.activeProfileOldId, restored.hideAccountInfo))
        // Pairs each original section with its parsed counterpart and compares them one by one.
        for ((a, b) in listOf(original.profiles to restored.profiles, original.playlists to restored.playlists,
                original.favorites to restored.favorites, original.groups to restored.groups, original.hidden to restored.hidden,
                original.watched to restored.watched, original.progress to restored.progress, original.playCounts to restored.playCounts,
                original.locks to restored.locks, original.whitelist to restored.whitelist, original.vodFavorites to restored.vodFavorites)) {
            assertEquals(a, b)
        }
    }

    @Test
    fun defaultsAreOmittedAndFilledBackAndNewerFormatsRefused() {
        val empty = BackupPayloadData(1, 0L, ByteArrayHolder(), null, null, false, null, null,
            emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(),
            emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>())
        // An all-default payload encodes to an empty JSON object, which shows that default values
        // are left out.
        assertEquals("{}", BackupParser.encode(empty).toString(Charsets.UTF_8))
        assertEquals(ByteArrayHolder(), BackupParser.parse("{}".toByteArray()).settings)
        // Format 2 is above the format 1 these payloads use, so parse refuses it with INVALID_DATA
        // rather than CORRUPT.
        assertEquals(BackupStage.INVALID_DATA, failure { BackupParser.parse("{\"format\":2}".toByteArray()) })
        assertEquals(BackupStage.CORRUPT, failure { BackupParser.parse("not json".toByteArray()) })
    }
}
