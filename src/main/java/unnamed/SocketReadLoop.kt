package unnamed

import java.nio.channels.ClosedChannelException
import java.nio.channels.ReadableByteChannel
import java.nio.channels.SocketChannel

internal class SocketReadLoop(
    private val access: SocketAccess,
    private val readBuffer: ReadBuffer,
    private val sourceChannel: ReadableByteChannel,
    private val readHandler: ReadHandler,
) {
    /**
     * Copies data from [sourceChannel] into [readBuffer] until the buffer is closed.
     * When a read returns nothing, the buffer is flushed and the loop waits for the
     * channel to become readable before retrying.
     */
    suspend operator fun invoke(scope: ReadScope) {
        val channel = sourceChannel
        val buffer = readBuffer

        try {
            // Read interest stays off while data keeps arriving and is enabled only when a read
            // yields nothing.
            access.setInterest(AccessMode.READ, false)
            while (!buffer.isClosed()) {
                val count = buffer.readFrom(channel)
                // -1 is end of stream: closing the buffer ends the loop on the next check.
                if (count == -1) {
                    buffer.close()
                    continue
                }
                if (count <= 0) {
                    buffer.flush()
                    // The wait repeats until a read returns non-zero; end of stream then ends the
                    // loop via the buffer.
                    do {
                        access.setInterest(AccessMode.READ, true)
                        readHandler(access, AccessMode.READ)
                    } while (buffer.readFrom(channel) == 0)
                }
            }
            // A failure recorded on the buffer is rethrown rather than reported as a normal close.
            buffer.closedCause()?.let { throw it }
            buffer.close()
        } finally {
            if (channel is SocketChannel) {
                try {
                    // Input is shut down even on failure; an already closed channel is ignored.
                    if (PlatformFlags.channelShutdownSupported) channel.shutdownInput() else channel.socket().shutdownInput()
                } catch (ignore: ClosedChannelException) {
                }
            }
        }
    }
}
