/*
 * Appends a Long after a prefix; the number is the first parameter.
 */
package unnamed

/** String joins the compiler outlined: a prefix followed by a number ("epg_url_" + 7). */
object Strings {
    @JvmStatic
    fun concat(value: Long, prefix: String): String = prefix + value
}
