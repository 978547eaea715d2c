/*
 * A three-parameter suspend lambda that builds a combined flow for an optional qu5 item and emits
 * it into the given collector. x makes a fresh instance carrying the collector and item, then runs
 * t. The first run of t chooses the flow and delegates emission to y73.S, while a resumed run only
 * checks the result.
 */
package unnamed

class ResultLoader(
    k: k41?,
    val viewModel: ErrorHolder,
    val repo: ChannelRepository,
    val settings: SeriesRecent,
    val clock: ClockSource
) : lr7(3, k), lg2 {

    var started = false
    var collector: o92? = null
    var item: Any? = null

    override fun x(o: Any?, u: Any?, o1: Any?): Any? {
        val k = o1 as k41
        val w = ResultLoader(k, viewModel, repo, settings, clock)
        w.collector = o as o92
        w.item = u
        return w.t(m88.a)
    }

    override fun t(o: Any?): Any? {
        val collector = this.collector
        val item = this.item
        val s = started
        if (s) {
            if (!s) {
                ub0.q("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            yb6.A(o)
        } else {
            yb6.A(o)
            val qu = item as qu5?
            val e = viewModel.e
            val n: n92
            // With no item, viewModel.e is combined with a placeholder flow. With an item, its key
            // a drives the repo, settings and clock flows, which are combined with e.
            if (qu == null) {
                val hn1 = hn(null, 5.toByte())
                val x = x5(3, null, 0.toByte())
                n = db2(e, hn1, x)
            } else {
                val a = qu.a
                n = bd.h(e, repo.t(a), settings.t(a), clock.t(a), y5(qu, null))
            }
            // The fields are cleared and started is set before the call, so a resume after
            // suspension skips building the flow.
            this.collector = null
            this.item = null
            started = true
            val o1 = y73.S(collector, n, this)
            val suspended = e61.COROUTINE_SUSPENDED
            if (o1 === suspended) {
                return suspended
            }
        }
        return m88.a
    }
}
