package unnamed

// Collects the upstream through a ResumableStep whose variant (15 or 16) is chosen by kind.
class ByteSwitchFlow(
    upstream: SourceFlow,
    val transform: PlayerViewModel,
    val kind: Byte
) : ValueStream {
    val upstream: ValueStream = upstream

    override suspend fun collect(collector: ValueCollector) {
        // Any kind other than 0 selects variant 16, so only kind 0 gets variant 15.
        when (kind) {
            0.toByte() -> upstream.collect(ResumableStep(collector, transform, 15))
            else       -> upstream.collect(ResumableStep(collector, transform, 16))
        }
    }
}
