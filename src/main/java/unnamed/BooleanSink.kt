/*
 * A one-method callback taking a boolean, writable as a Kotlin lambda.
 */
package unnamed

/**
 * Where a LoginStateCollector reports, per pointer event, whether the event is still unhandled.
 * Not suspending: it is called inside a restricted AwaitPointerEventScope.
 */
fun interface BooleanSink {
    fun emit(value: Boolean)
}
