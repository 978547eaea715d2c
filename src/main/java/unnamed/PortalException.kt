/*
 * Defines the portal client's error kinds and exceptions. PortalException carries an optional
 * PortalError, and its error constructor uses the error's name as the message, so DUPLICATE gives
 * the message "DUPLICATE". The refused and session-expired exceptions are PortalExceptions, but
 * the auth, connection-limit and malformed-response exceptions extend Exception directly, so a
 * catch of PortalException does not catch them.
 */
package unnamed

/** Why adding or talking to a Stalker portal failed. */
enum class PortalError { INVALID_SERVER, INVALID_CREDENTIALS, DUPLICATE, CONNECTION_LIMIT, INVALID_RESPONSE, UNREACHABLE }

/** A Stalker portal gave no usable answer. */
open class PortalException(message: String?, val error: PortalError? = null) : Exception(message) {
    constructor(message: String, flags: Int) : this(message, null)
    constructor(error: PortalError, flags: Int) : this(error.name, error)
}

/** The portal answered "js": null (its "error" text, if any, is the message). */
class PortalRefusedException(message: String) : PortalException(message)

/** The portal token is no longer accepted; a new handshake is needed. */
class SessionExpiredException(message: String = "Portal session expired") : PortalException(message)

/** The portal refused the MAC address or the login. */
class AuthRejectedException(message: String?) : Exception(message)

/** The account has no free connection. */
class ConnectionLimitException(message: String?) : Exception(message)

/** The portal answered with something other than the expected JSON. */
class MalformedResponseException(message: String?) : Exception(message)

/**
 * An Xtream server refused the username or password: fetchAccountInfo's answer without an
 * authenticated user_info (ServerConnectCoroutine's name for it).
 */
typealias AuthenticationException = ParseFailure
