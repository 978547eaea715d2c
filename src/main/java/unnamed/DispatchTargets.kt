package unnamed

import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableJob

/*
 * The targets and inputs of ActionDispatcher2's cases (R8 merged many one-line lambdas of the app
 * and its libraries into that class), with only the members those cases use.
 */

/** Ktor's call job as the engine-completion case drives it: cancel with a cause, or complete. */
class zp7(@JvmField val real: CompletableJob) {
    fun r(cause: CancellationException) = real.cancel(cause)
    fun B0() = real.complete()
}

/** Ktor's trace switch: the engine-completion messages are trace level. */
object LogLevels {
    @JvmStatic
    fun isLoggable(logger: LeveledLogger): Boolean = logger.isTraceEnabled
}

/** A completion callback (invokeOnCompletion's handler). */
fun interface CompletionHook {
    fun a()
}

/** Something closed when a job completes. */
interface Closable {
    fun close()
}

/** A channel closed when its producer completes. */
interface ClosableChannel : Closable

/** The payload a [Connection2] is handed. */
interface Payload

/** A pooled connection: closed when its tracked owner completes; takes payloads. */
interface Connection2 {
    fun closeConnection()
    fun a(payload: Payload)
}

/** An entry of a [ConnectionTracker]'s list. */
interface TrackedItem

/** A tracked entry and the connection it holds (cleared once closed). */
class TrackedConnection(@JvmField var b: Connection2?) : TrackedItem

/**
 * Compose's MutableVector as the tracker keeps its entries: [o] the backing array, [q] the size,
 * [l] removes at an index.
 */
class sw4(capacity: Int) {
    @JvmField var o: Array<Any?> = arrayOfNulls(capacity)
    @JvmField var q: Int = 0

    fun l(index: Int): Any? {
        val removed = o[index]
        System.arraycopy(o, index + 1, o, index, q - index - 1)
        q--
        o[q] = null
        return removed
    }
}

/** The live connections of an owner; the owner's [b] d() runs when the last one is removed. */
class ConnectionTracker(@JvmField val b: Owner) {
    @JvmField val d = sw4(16)

    fun interface Owner {
        fun d()
    }
}

/** Maps an index to a value. */
fun interface IndexMapper {
    fun c(index: Int?): Any?
}

/** Maps an index to a value (a second mapper type of the same shape). */
fun interface Mapper2 {
    fun c(index: Int?): Any?
}

/** The codec list whose codecs' maximum widths the codec case looks up. */
interface CodecCatalog

/** Kotlin's Result.Failure: the failure a runCatching block caught. */
class Result3(@JvmField val exception: Throwable)

/** Kotlin's Pair. */
data class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?)

/** A key of an item (its value). */
data class ItemKey(@JvmField val value: Any?)

/** Compose's IntSize as a packed long: width in the high 32 bits, height in the low. */
class j63(@JvmField val a: Long)

/** Something told when its owner's call completed without an error. */
fun interface CompletionSignal {
    fun e()
}

/** Takes a message (null clears it). */
fun interface MessageSink {
    fun c(message: Any?)
}

/** Holds the routes already present. */
fun interface sy4 {
    fun c(): Collection<*>
}

/** A limit set from a measured size. */
fun interface Limiter {
    fun g(limit: Int)
}

/** A holder of the touch handler. */
fun interface TouchHolder {
    fun f(): Any?
}

/** Takes the motion events of a touch. */
fun interface Touchable {
    fun b(event: MotionEvent)
}

/** A list position setter. */
fun interface ListHolder {
    fun g(index: Int?)
}

/**
 * What a DisposableEffect undoes: kind 8 turns the keep-screen-on flag of the view ([target]) off
 * again (case 20 turned it on).
 */
class DisposeAction(@JvmField val target: Any?, @JvmField val kind: Byte) : DisposableEffectResult {
    override fun dispose() {
        if (kind.toInt() == 8) {
            (target as View).keepScreenOn = false
        }
    }
}

/** A QR code's modules: an [a] by [a] grid, row-major in [b]. */
class Mask(@JvmField val a: Int, @JvmField val b: BooleanArray)

/** Compose's DrawScope: its size (packed) and drawRect. */
class rs1(@JvmField val real: DrawScope) {
    fun e(): Long = java.lang.Float.floatToRawIntBits(real.size.width).toLong() shl 32 or
        (java.lang.Float.floatToRawIntBits(real.size.height).toLong() and 0xffffffffL)

    companion object {
        /** drawRect(color, topLeft, size); offsets and sizes are two floats packed in a long. */
        @JvmStatic
        fun C(scope: rs1, color: Long, topLeft: Long, size: Long, defaults: Int) =
            scope.real.drawRect(Color(color.toULong()), Offset(high(topLeft), low(topLeft)), Size(high(size), low(size)))

        private fun high(packed: Long) = java.lang.Float.intBitsToFloat((packed shr 32).toInt())
        private fun low(packed: Long) = java.lang.Float.intBitsToFloat(packed.toInt())
    }
}

/** Compose's Size.width of a packed size (the high 32 bits). */
object MathUtils {
    @JvmStatic
    fun c(packedSize: Long): Float = java.lang.Float.intBitsToFloat((packedSize shr 32).toInt())
}

/** Compose Color helpers on packed colour longs: [b] is Color.Black, [h] Color's toString. */
object lu0 {
    @JvmField val b: Long = Color.Black.value.toLong()

    @JvmStatic
    fun h(color: Long): String = Color(color.toULong()).toString()
}
