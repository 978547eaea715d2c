/*
 * A single-method check that callers can pass as a lambda over a host name.
 */
package unnamed

/** Decides whether cleartext (http://) requests may go to a host. */
fun interface HostPolicy {
    fun isAllowed(host: String): Boolean
}
