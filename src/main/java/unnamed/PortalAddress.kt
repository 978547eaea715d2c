/*
 * Anchored regexes for input checks: a MAC needs six upper-case hex pairs joined by colons, so
 * lower case or dashes fail; a host is a name, IPv4 or bracketed IPv6, with an optional port.
 */
package unnamed

/** A MAG box MAC address, upper case: 00:1A:79:12:34:56. */
object MacAddress {
    @JvmField
    val pattern = Regex("^([0-9A-F]{2}:){5}[0-9A-F]{2}$")
}

/** Portal and server addresses. */
class ServerAddress private constructor() {
    companion object {
        /**
         * host[:port]: group 1 the host (a name, IPv4 or [IPv6]), group 2 the bracketed IPv6 form,
         * group 3 the ":port" part (empty when absent).
         */
        @JvmField
        val hostPattern = Regex("^((\\[[0-9A-Fa-f:.]+])|[A-Za-z0-9_](?:[A-Za-z0-9_.-]*[A-Za-z0-9_])?)(:[0-9]{1,5})?$")
    }
}
