package unnamed

class FlowSourceWrapper(
    @JvmField val source: v87,
    @JvmField val sink: kw,
) : s87 {
    override fun a(): List<Any?> = source.a()

    // The source never completes normally, so collecting only ends by throwing.
    override suspend fun b(collector: o92): Nothing {
        // Values reach the collector through xo7 together with sink.
        source.b(xo7(collector, sink))
    }
}
