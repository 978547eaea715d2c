package unnamed

class ThrottledFlow(
    val upstream: Flow3<Any?>,
    val windowMillis: Long,
    val kind: Byte,
) : Flow3<Any?> {

    // Kinds outside 0..6 share the last collector variant.
    override suspend fun collect(collector: o92<Any?>) =
        upstream.collect(PrefValueReader(collector, windowMillis, if (kind in 0..6) kind else 7.toByte()))
}
