/*
 * Runs the request and returns quietly on success; any throwable is logged with its message. If
 * the response is not yet committed, an event is sent on the error channel: ServerErrorEvent when
 * rethrow is set, otherwise a plain-text internal-error RemoteError carrying the message, or
 * ErrorEvent when the message is null.
 */
package unnamed

internal class ServerErrorReporter(private val rep: LeveledLogger, private val rethrow: Boolean) {
    suspend operator fun invoke(source: ServerErrorSource) {
        val e = try {
            source.proceed()
            return
        } catch (e: Throwable) {
            e
        }
        val server = source.context
        val msg = "Unhandled server error: \"${e.message}\""
        rep.error(msg, e)
        // Once the response is committed nothing more can be sent, so the error is only logged.
        if (server.response.isCommitted) return
        val sh = server as ServerHolder
        // The channel comes from the response itself if it is one, otherwise from the attributes.
        val errorCh = (sh.response as? ErrorChannel) ?: sh.attributes.get(ErrorChannel.ATTRIBUTE_KEY)
        val message = e.message
        val ev = if (rethrow) ServerErrorEvent(sh, e)
        else message
            ?.let {
                RemoteError(it, ContentTypes.PLAIN, StatusCodes.INTERNAL_ERROR)
            }
            ?: ErrorEvent
        errorCh.send(ev)
    }
}
