package unnamed

import java.io.InputStream

/**
 * The speed test's HTTP response (startServer2): an OkHttp response; status() is the response
 * itself (its code), openBody() its body stream.
 */
class ServerResponse(private val response: okhttp3.Response) {
    fun status(): okhttp3.Response = response
    fun openBody(): BodySource = BodySource(response.body.byteStream())
}

/** A response body read in chunks; readInto gives -1 at the end, close closes the stream. */
class BodySource(private val input: InputStream) : java.io.Closeable by input {
    fun readInto(buffer: ByteArray, length: Int): Int = input.read(buffer, 0, length)
}

/** Where the speed test leaves its figure. */
class FileRef {
    @JvmField
    @Volatile
    var value: Any? = null
}

/** Bytes read in so many milliseconds. */
data class ResultEntry(val bytes: Long, val millis: Long)
