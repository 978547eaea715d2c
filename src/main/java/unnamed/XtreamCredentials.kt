/*
 * Serializable login for an Xtream playlist: one or more server URLs, user and password, and
 * optional header and account fields. The three-argument constructor wraps a single URL.
 */
package unnamed

import kotlinx.serialization.Serializable

/** What an Xtream playlist stores (encrypted JSON in playlists.payload). */
@Serializable
data class XtreamCredentials(
    val urls: List<String>,
    val username: String,
    val password: String,
    val userAgent: String = "",
    val referer: String = "",
    val extraParams: String = "",
    val accountId: String = "",
) {
    /** A login found in a get.php link: one server. */
    constructor(serverUrl: String, username: String, password: String) : this(listOf(serverUrl), username, password)

    /**
     * This is urls.first(), so it throws NoSuchElementException when urls is empty.
     */
    val serverUrl: String get() = urls.first()
}
