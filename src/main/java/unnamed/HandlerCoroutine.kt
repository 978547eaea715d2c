/*
 * Unwraps the error, dispatches it to the handlers with the scope, and returns it.
 */
package unnamed

internal suspend fun handlerCoroutine(handlers: List<Interceptor>, scope: CallScope, e: Throwable): Throwable {
    val unwrapped = e.unwrap()
    handlers.dispatchError(unwrapped, scope)
    return unwrapped
}
