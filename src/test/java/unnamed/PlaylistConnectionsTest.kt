/*
 * Checks that ServerUrls reduces typed server addresses to one canonical string or rejects them,
 * and that ContentResolverWrapper seals a credentials JSON blob. The sealed bytes must hide the
 * password, open again from a second instance, and make decode throw once any byte is altered.
 */
package unnamed

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaylistConnectionsTest {
    @Test
    fun serverAddressesAreStoredInOneForm() {
        // As these cases show, the canonical form lowercases scheme and host, drops user info, the
        // scheme's default port, the query and a trailing slash, and trims spaces. A non-default
        // port and a path are kept.
        assertEquals("http://tv.example.com", ServerUrls.canonicalUrl("HTTP://user@TV.Example.com:80/?x=1"))
        assertEquals("https://tv.example.com:8443/panel", ServerUrls.canonicalUrl(" https://tv.example.com:8443/panel/ "))
        // A non-http scheme and an underscore in the host both give null rather than a partly
        // cleaned address.
        assertNull(ServerUrls.canonicalUrl("ftp://tv.example.com"))
        assertNull(ServerUrls.canonicalUrl("http://bad_host.example.com"))
        // isValidHost accepts an optional port, and a bracketed IPv6 literal with one. IPv4 octets
        // above 255 and ports above 65535 are refused.
        assertTrue(ServerUrls.isValidHost("127.0.0.1:8080"))
        assertTrue(ServerUrls.isValidHost("[::1]:80"))
        assertFalse(ServerUrls.isValidHost("300.1.1.1"))
        assertFalse(ServerUrls.isValidHost("tv.example.com:70000"))
    }

    @Test
    fun storedCredentialsAreEncryptedAndTamperEvident() {
        val cipher = ContentResolverWrapper(ApplicationProvider.getApplicationContext())
        val plain = """{"urls":["http://tv.example.com"],"username":"alice","password":"s3cret"}""".encodeToByteArray()
        val sealed = cipher.encode(plain)
        // ISO_8859_1 maps every byte to one char, so this search sees the raw bytes and would find
        // a password stored in the clear.
        assertFalse(String(sealed, Charsets.ISO_8859_1).contains("s3cret"))
        // A second instance reads the same key.
        assertArrayEquals(plain, ContentResolverWrapper(ApplicationProvider.getApplicationContext()).decode(sealed))
        // Bumping the last byte, which wraps through toByte, alters the sealed data. decode must
        // throw a GeneralSecurityException; the AssertionError is reached only if it returns.
        sealed[sealed.size - 1] = (sealed[sealed.size - 1] + 1).toByte()
        try {
            cipher.decode(sealed)
            throw AssertionError("altered data was accepted")
        } catch (expected: java.security.GeneralSecurityException) {
        }
    }
}
