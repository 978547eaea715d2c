package unnamed

import android.util.Log

/** HTTP download session for speed testing. */
suspend fun startServer2(params: ServerResponse, result: FileRef) {
    val resp = params.status()
    // Any non-2xx status ends the test without touching result.
    if (resp.code !in 200..299) {
        val msg = "speedtest status ${params.status().code}"
        if (Log.isLoggable("BribevikPerf", Log.INFO)) Log.i("BribevikPerf", msg)
        return
    }
    val src = params.openBody()
    // 64 KiB read buffer; the limits below are checked only between reads.
    val buf = ByteArray(65536)
    var bytesRead = 0L
    val start = System.currentTimeMillis()
    // Stop after 25 MiB or 8 seconds, whichever comes first; the body is closed also when a read throws.
    src.use {
        while (bytesRead < 26214400L &&
            System.currentTimeMillis() - start < 8000L) {
            // A negative count means end of body.
            val n = src.readInto(buf, buf.size); if (n < 0) break
            bytesRead += n
        }
    }
    result.value = ResultEntry(bytesRead, System.currentTimeMillis() - start)
    val msg = "speedtest body kb=" + (bytesRead / 1024L) +
        " ms=" + (System.currentTimeMillis() - start)
    if (Log.isLoggable("BribevikPerf", Log.INFO)) Log.i("BribevikPerf", msg)
}
