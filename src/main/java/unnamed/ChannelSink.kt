/*
 * A one-method sink: the parser calls emit once for each channel.
 */
package unnamed

/** Receives each channel M3uParser emits; emit may suspend the parser until the next is wanted. */
fun interface ChannelSink {
    suspend fun emit(channel: ParsedChannel)
}
