/*
 * Serves five page routes of an embedded server, with the integer variant fixed at construction
 * choosing among an index page, a backup download, a shared-file download, a restore-upload form
 * and a playlist-upload form. Each branch runs its checks in a fixed order: first whether the
 * feature or data is available, then the token check on the host, and for the two form pages the
 * host's stopping flag. The first check that fails ends the request with a bare status code. On
 * success a branch either writes HTML through EmbeddedServerHost.launchRequest or appends download
 * headers and sends raw bytes through ByteResponses.respondBytes.
 */
package unnamed

import java.io.File
import kotlin.reflect.typeOf
import io.ktor.http.HttpStatusCode as ApplicationRoot
import unnamed.ResponseHeaderOps as AppBar
import unnamed.ServerCall as HttpRequest
import unnamed.ServerTexts as ServerOptions
import unnamed.SharedFile as Item

class PageRouteContinuation(private val variant: Int, private val handler: EmbeddedServerHost) {
    suspend operator fun invoke(request: HttpRequest) {
        when (variant) {
            0 -> {
                // A failed token check on the index route sends no status code; it passes the call
                // to handler.startEngine and returns, so the page is rendered only for a caller
                // that passes checkToken.
                if (!handler.checkToken(request.call)) {
                    handler.startEngine(request.call)
                    return
                }
                val html = HtmlPages.renderIndex(handler.settings, null, 30)
                EmbeddedServerHost.launchRequest(request.call, ApplicationRoot.Ok, html)
            }
            1 -> {
                // The session-store check comes before the token check, so a disabled store yields
                // Unavailable even for a caller without a valid token.
                if (!handler.sessionStore.isEnabled()) {
                    request.call.respond(ApplicationRoot.Unavailable, statusTypeInfo())
                    return
                }
                if (!handler.checkToken(request.call)) {
                    request.call.respond(ApplicationRoot.Forbidden, statusTypeInfo())
                    return
                }
                // A null value in the holder means no backup is held and gives NotFound; the cast
                // to ByteArray? would throw for a value of any other type.
                val backupBytes = handler.delayer.get() as ByteArray?
                if (backupBytes == null) {
                    request.call.respond(ApplicationRoot.NotFound, statusTypeInfo())
                    return
                }
                // Both headers are appended before respondBytes so that they are part of the
                // response that call sends; the response value is cast to ServerOptions for each
                // append.
                AppBar.appendHeader(request.call.response.value as ServerOptions, "Content-Type", "application/octet-stream")
                AppBar.appendHeader(request.call.response.value as ServerOptions, "Content-Disposition", "attachment; filename=\"bribevik-backup.bribevik\"")
                ByteResponses.respondBytes(request.call, backupBytes)
            }
            2 -> {
                if (!handler.sessionStore.isEnabled()) {
                    request.call.respond(ApplicationRoot.Unavailable, statusTypeInfo())
                    return
                }
                if (!handler.checkToken(request.call)) {
                    request.call.respond(ApplicationRoot.Forbidden, statusTypeInfo())
                    return
                }
                // There are two separate null checks, because the holder may contain no item and
                // an item may contain no byte content; either case answers NotFound.
                val item = handler.sizeLimiter.get() as Item?
                if (item == null) {
                    request.call.respond(ApplicationRoot.NotFound, statusTypeInfo())
                    return
                }
                val fileBytes = item.content as ByteArray?
                if (fileBytes == null) {
                    request.call.respond(ApplicationRoot.NotFound, statusTypeInfo())
                    return
                }
                AppBar.appendHeader(request.call.response.value as ServerOptions, "Content-Type", "text/plain; charset=utf-8")
                // The download filename is taken from the shared item's name, so the client saves
                // the file under that name.
                AppBar.appendHeader(request.call.response.value as ServerOptions, "Content-Disposition", "attachment; filename=\"" + item.name + "\"")
                ByteResponses.respondBytes(request.call, fileBytes)
            }
            3 -> {
                // Here the fallback check comes first, so a missing fallback answers NotFound
                // before the token is checked.
                if (handler.fallback == null) {
                    request.call.respond(ApplicationRoot.NotFound, statusTypeInfo())
                    return
                }
                if (!handler.checkToken(request.call)) {
                    request.call.respond(ApplicationRoot.Forbidden, statusTypeInfo())
                    return
                }
                // While the host is stopping, the busy message is sent with Busy status in place
                // of the form, so no upload form is handed out.
                if (handler.stopping) {
                    val options = handler.settings
                    val html2 = HtmlPages.renderMessage(options, options.busyMessage)
                    EmbeddedServerHost.launchRequest(request.call, ApplicationRoot.Busy, html2)
                    return
                }
                val options2 = handler.settings
                // Each settings text is passed through HtmlPages.escape before it is inserted. The
                // form has no action attribute, so it posts back to the path that served it.
                val html3 = HtmlPages.renderLayout(
                    options2,
                    "<h1>" + HtmlPages.escape(options2.restoreTitle) + "</h1>" +
                        "<p>" + HtmlPages.escape(options2.restoreHint) + "</p>" +
                        "<form method=\"post\" enctype=\"multipart/form-data\" autocomplete=\"off\">" +
                        "<label for=\"backup\">" + HtmlPages.escape(options2.backupFileLabel) + "</label>" +
                        "<input id=\"backup\" name=\"backup\" type=\"file\" accept=\".bribevik,application/octet-stream\" required>" +
                        "<button type=\"submit\">" + HtmlPages.escape(options2.uploadLabel) + "</button>" +
                        "</form>"
                )
                EmbeddedServerHost.launchRequest(request.call, ApplicationRoot.Ok, html3)
            }
            else -> {
                // The checks run in this order: the file from idGenerator, then errorHandler, then
                // the token, then the stopping flag. The first two both give NotFound.
                val file = handler.idGenerator.get() as File?
                if (file == null) {
                    request.call.respond(ApplicationRoot.NotFound, statusTypeInfo())
                    return
                }
                if (handler.errorHandler == null) {
                    request.call.respond(ApplicationRoot.NotFound, statusTypeInfo())
                    return
                }
                if (!handler.checkToken(request.call)) {
                    request.call.respond(ApplicationRoot.Forbidden, statusTypeInfo())
                    return
                }
                if (handler.stopping) {
                    val options3 = handler.settings
                    val html4 = HtmlPages.renderMessage(options3, options3.busyMessage)
                    EmbeddedServerHost.launchRequest(request.call, ApplicationRoot.Busy, html4)
                    return
                }
                val options4 = handler.settings
                // Unlike the restore form, this form posts to the relative action "m3u", and its
                // file input accepts .m3u and .m3u8 playlists.
                val html5 = HtmlPages.renderLayout(
                    options4,
                    "<h1>" + HtmlPages.escape(options4.playlistTitle) + "</h1>" +
                        "<p>" + HtmlPages.escape(options4.playlistHint) + "</p>" +
                        "<form method=\"post\" action=\"" + HtmlPages.escape("m3u") + "\" enctype=\"multipart/form-data\" autocomplete=\"off\">" +
                        "<label for=\"playlist\">" + HtmlPages.escape(options4.playlistFileLabel) + "</label>" +
                        "<input id=\"playlist\" name=\"playlist\" type=\"file\" accept=\".m3u,.m3u8,audio/x-mpegurl,application/octet-stream\" required>" +
                        "<button type=\"submit\">" + HtmlPages.escape(options4.uploadLabel) + "</button>" +
                        "</form>"
                )
                EmbeddedServerHost.launchRequest(request.call, ApplicationRoot.Ok, html5)
            }
        }
    }

    // Type description of a status value sent as a response body.
    private fun statusTypeInfo(): ResponseTypeInfo {
        val kClass = ApplicationRoot::class
        // Any Throwable from typeOf is caught and kotlinType becomes null, so the type info is
        // still built from the class alone.
        val kotlinType = try {
            typeOf<ApplicationRoot>()
        } catch (e: Throwable) {
            null
        }
        return ResponseTypeInfo(kClass, false, kotlinType)
    }
}
