package unnamed

import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlin.reflect.KClass

/** A key compared by equality (the equivalence TaggedDispatcher's sameKey gives). */
interface ComparableKey

/** Decides whether two keys are the same. */
interface KeyEquivalence {
    fun sameKey(first: ComparableKey, second: ComparableKey): Boolean
}

/** Lifecycle's CreationExtras.Key. */
interface ExtrasKey : CreationExtras.Key<Any?>

/** The value type named in an [ExtrasKey]'s toString. */
interface ExtrasValue

/** kotlinx.coroutines' subscriptionCount that SharingStarted.command reads, as a flow. */
class SharedCounter(@JvmField val count: StateFlow<Int>) : Flow<Int> by count

/** The SharingCommand flow a [StartPolicy] produces. */
interface CommandStream : Flow<Any?>

/**
 * kotlinx.coroutines' SharingStarted under the name TaggedDispatcher implements: command() hands
 * the subscription count to createSink.
 */
interface StartPolicy : SharingStarted {
    fun createSink(counter: SharedCounter): CommandStream

    @Suppress("UNCHECKED_CAST")
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> =
        createSink(SharedCounter(subscriptionCount)) as Flow<SharingCommand>
}

/** Kotlin's Reflection.factory as TaggedDispatcher calls it: classOf(Class).qualifiedName(). */
class ClassReflection private constructor() {
    fun classOf(type: Class<*>): ClassRef = ClassRef(type.kotlin)

    class ClassRef(@JvmField val real: KClass<*>) {
        fun qualifiedName(): String? = real.qualifiedName
    }

    companion object {
        @JvmField val factory = ClassReflection()
    }
}

/** String concatenation of the pieces, in order (a string template). */
object TextJoiner {
    @JvmStatic
    fun join(vararg parts: Any?): String = parts.joinToString("")
}
