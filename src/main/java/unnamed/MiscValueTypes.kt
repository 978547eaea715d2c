/*
 * Holds small values and callback interfaces for MiscHelpers. ThresholdValue is rebuilt through
 * its Builder, and Context2 groups the log and analytics sinks that logMessage and logEvent write
 * to. resolve hands a descriptor to a suspending block.
 */
package unnamed

import com.google.crypto.tink.shaded.protobuf.ByteString

/*
 * MiscHelpers' remaining names: small value types, the byte string it escapes and the text it scans.
 */
typealias ByteArrayLike = ByteString
/**
 * Any CharSequence, a String included, can be passed as TextBuffer.
 */
typealias TextBuffer = CharSequence

/** Three instants of a range (start, end and the step between them), in milliseconds. */
data class TimeRange(val start: Long, val end: Long, val step: Long)

/** The type and size a [ThresholdValue]'s bounds are rebuilt from. */
class ThresholdContent(private val type: Int, private val size: Int) {
    fun type(): Int = type
    fun size(): Int = size
}

class BoundsSpec(val type: Int, val size: Int)

/** A threshold with its content and the bounds derived from it. */
class ThresholdValue(val content: ThresholdContent, val bounds: BoundsSpec?) {
    /**
     * The builder starts with the same content and bounds references; build returns a new
     * ThresholdValue and leaves this one unchanged.
     */
    fun newBuilder(): Builder = Builder(content, bounds)

    class Builder(var content: ThresholdContent, var bounds: BoundsSpec?) {
        fun build(): ThresholdValue = ThresholdValue(content, bounds)
    }
}

/** Where MiscHelpers.logMessage/logEvent write: a key-value log and the analytics actions. */
interface Context2 {
    val logger: KeyValueLog
    val analytics: Analytics
}

/**
 * As fun interfaces, these sinks accept a lambda directly.
 */
fun interface KeyValueLog {
    fun log(key: String, value: String)
}

interface Analytics {
    val actions: KeyValueTracker
}

fun interface KeyValueTracker {
    /**
     * Receives each key and value an analytics action tracks.
     */
    fun track(key: String, value: String)
}

/** A checked failure that is retried (MiscHelpers.shouldRetry). */
class DispatchException(message: String) : ValidationException(message)

/** MiscHelpers.withCoroutineBlock: runs [block] with this declaration. */
suspend fun Descriptor2.resolve(block: suspend (Any?) -> Any?): Any? = block(this)
