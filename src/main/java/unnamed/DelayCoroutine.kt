package unnamed

internal suspend fun delayCoroutine(delayMillis: Long) {
    // O atraso é truncado para short antes de voltar a ser long.
    val timeout = delayMillis.toInt().toShort().toLong()
    // After truncation a negative value makes delay return immediately.
    kotlinx.coroutines.delay(timeout)
}
