/*
 * Handles a timeout on an HTTP/2 stream by cancelling the stream and then, when the connection's
 * counters allow it, scheduling a ping on the connection.
 */
package unnamed;

import java.net.SocketTimeoutException;

public final class StreamTimeout extends TimeoutBase {
    public final Http2Stream stream;

    public StreamTimeout(Http2Stream http2Stream) {
        this.stream = http2Stream;
    }

    @Override
    public final void timedOut() {
        this.stream.close(ErrorCode.CANCEL);
        Http2Connection http2Connection = this.stream.connection;
        synchronized (http2Connection) {
            long j = http2Connection.pingsSent;
            long j2 = http2Connection.pingsAcked;
            // The counters are read and updated under the connection's lock: while pingsSent is
            // below pingsAcked no ping is scheduled; otherwise pingsAcked grows by one and
            // nextPingTime is set one second ahead, and the ping is scheduled after the lock is
            // released.
            if (j < j2) {
                return;
            }
            http2Connection.pingsAcked = j2 + 1;
            http2Connection.nextPingTime = System.nanoTime() + 1000000000L;
        }
        TaskScheduler.schedule(http2Connection.executor, SqlBuilderFactory.appendToString(new StringBuilder(), http2Connection.connectionName, " ping"), 0L, new PingTask(http2Connection, (byte) 20), 6);
    }

    public final void throwIfTimedOut() throws SocketTimeoutException {
        // Turns an elapsed timeout into a SocketTimeoutException with the message "timeout".
        if (hasTimedOut()) {
            throw new SocketTimeoutException("timeout");
        }
    }
}
