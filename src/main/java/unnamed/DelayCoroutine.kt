package unnamed

internal suspend fun delayCoroutine(delayMillis: Long) {
    // O atraso é passado diretamente como long.
    // A negative value makes delay return immediately.
    kotlinx.coroutines.delay(delayMillis)
}
