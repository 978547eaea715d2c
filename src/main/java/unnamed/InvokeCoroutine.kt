package unnamed

// Sends the end event that belongs to the given start event
internal suspend fun emitEndInteraction(sink: InteractionSink, start: StartInteraction) {
    sink.emit(EndInteraction(start))
}

/**
 * Emits the start object itself, so a later emitEndInteraction with the same object refers to it.
 */
internal suspend fun emitStartInteraction(sink: InteractionSink, start: StartInteraction) {
    sink.emit(start)
}
