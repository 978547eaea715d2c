/*
 * Builds player_api.php request URLs from a base, appending the URL-encoded username and password,
 * then an optional action and any extra query pairs in map order.
 */
@file:JvmName("PlayerApiUrls")

package unnamed

import java.net.URLEncoder

/**
 * `{base}/player_api.php?username=U&password=P[&action=A&k=v...]`, values URL-encoded; a trailing
 * slash of the base is dropped.
 */
fun String.buildPlayerApiUrl(
    username: String,
    password: String,
    action: String? = null,
    args: Map<String, String> = emptyMap(),
): String {
    // trimEnd drops every trailing slash, not just one, so a base ending in "//" still gets a
    // single slash before player_api.php.
    val sb = StringBuilder(trimEnd('/')).append("/player_api.php?username=").append(encode(username))
        .append("&password=").append(encode(password))
    if (action != null) sb.append("&action=").append(encode(action))
    for ((k, v) in args) sb.append('&').append(encode(k)).append('=').append(encode(v))
    return sb.toString()
}

/**
 * URLEncoder form-encodes, so a space becomes "+" and "&" becomes "%26".
 */
private fun encode(value: String): String = URLEncoder.encode(value, Charsets.UTF_8)
