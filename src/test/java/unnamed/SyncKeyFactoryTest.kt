/*
 * Checks that SyncKeyFactory masks credentials in text: derive recognises the shape of stream
 * paths and player_api queries, and keyFor replaces literal values from a given list.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class SyncKeyFactoryTest {
    @Test
    fun streamUrlCredentialsAreMasked() {
        // The two path segments between /live/ and the file name collapse into a single "***".
        assertEquals(
            "Unable to connect to http://h:8080/live/***/1.ts",
            SyncKeyFactory.derive("Unable to connect to http://h:8080/live/demo/secret/1.ts", null)
        )
        // Only the username and password values are masked; action keeps its value.
        assertEquals(
            "GET /player_api.php?username=***&password=***&action=x",
            SyncKeyFactory.derive("GET /player_api.php?username=demo&password=secret&action=x", null)
        )
    }

    @Test
    fun sensitiveValuesOfTheSourceAreMasked() {
        // The null entry in the list is skipped, and the non-null value is replaced wherever it
        // appears.
        assertEquals("token ***", SyncKeyFactory.keyFor("token abcdef", listOf("abcdef", null)))
    }
}
