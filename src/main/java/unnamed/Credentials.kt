package unnamed

/**
 * The user, password and token found in a playlist URL (StreamUrls.parseCredentials); the
 * placeholder mapper masks them in URLs.
 */
data class Credentials(@JvmField val user: String, @JvmField val password: String, @JvmField val token: String) {
    /** The user under the name TokenPlaceholderMapper reads. */
    @JvmField
    val username: String = user
}
