/*
 * Masks credentials in messages: derive runs keyHolder's pattern over the text first, then, when
 * the source is a collection, passes each element's string form to Redactor, which masks those
 * exact values.
 */
package unnamed

/**
 * The Redactor under the name the player and the portal sync call it: an error message with the
 * credentials masked, so it can be logged or stored as a key. [keyHolder] masks the credentials a
 * stream URL carries (Xtream's /live|movie|series|timeshift/<user>/<pass>/ path, user name,
 * password, token and MAC query parameters).
 */
object SyncKeyFactory {
    @JvmField
    val keyHolder = SyncKeyHolder(
        "((?:username|password|token|mac)=)[^&\\s]*|(/(?:live|movie|series|timeshift)/)[^/\\s]+/[^/\\s]+(?=/)", 0
    )

    /** [message] with URL credentials masked, and the values of [source] when it is a collection. */
    @JvmStatic
    fun derive(message: String, source: Any?): String {
        val masked = keyHolder.replace(message, "$1$2***")
        return if (source is Collection<*>) Redactor.redact(masked, source.map { it?.toString() }) else masked
    }

    @JvmStatic
    fun keyFor(message: String, sensitive: Collection<String?>): String = derive(message, sensitive)
}
