/*
 * Collects pointer deltas for a scrollable node into an unbounded channel and later settles them
 * into one move. hasHitTarget packs each pointer change into a u08 and offers it to the channel,
 * and reduceLatest folds whatever is still queued into one value. settleAt feeds the current delta
 * and any queued ones into the two cd8 trackers on e, runs the move through E, then hands the
 * trackers' results to c.K. startTracking launches its job only while job is null.
 */
package unnamed

class DragHandler(ys: ScrollNode, ps: ps6, wh: wh1) : dj4(ys, ps, wh) {
    var job: ChannelSource? = null
    /**
     * The capacity is Integer.MAX_VALUE, so offers from hasHitTarget are not held back by a full
     * buffer.
     */
    val channel: Subscriber = jm6.c(Integer.MAX_VALUE, null, null, 6)

    companion object {
        // Drains the queued deltas and merges them into a single one
        @JvmStatic
        fun reduceLatest(lc: Subscriber): u08? {
            // Each later element is combined as u.a(next), so queued deltas d1, d2, d3 yield
            // (d1.a(d2)).a(d3). An empty channel returns null.
            val rq = rq4(lc, 1.toByte())
            var u: u08? = null
            val xy = u26.y(ct(rq, null))
            while (xy.hasNext()) {
                var u1 = xy.next() as u08
                if (u != null) {
                    u1 = u.a(u1)
                }
                u = u1
            }
            return u
        }
    }

    fun settleAt(ys: ScrollNode, o: u08, l: Continuation2): Any? {
        val e = this.e as lj4
        val v: v08
        // The same continuation-reuse step as above. Here t records progress: 0 before the move, 1
        // after E, and 2 after c.K.
        if (l is v08 && (l.t and Int.MIN_VALUE) != 0) {
            l.t -= Int.MIN_VALUE
            v = l
        } else {
            v = v08(this, l)
        }
        val r = v.r
        val t = v.t
        val suspended = e61.COROUTINE_SUSPENDED
        if (t != 0) {
            if (t != 1) {
                if (t == 2) {
                    yb6.A(r)
                    return m88.a
                }
                ub0.q("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            yb6.A(r)
        } else {
            val te = e95.i(r)
            te.o = o
            // a packs two floats. Its high 32 bits go to the p tracker and its low 32 bits to q,
            // each with the same b.
            val b = o.b
            val a = o.a
            (e.p as cd8).a(Float.fromBits((a shr 32).toInt()), b)
            (e.q as cd8).a(Float.fromBits((a and 0xffffffffL).toInt()), b)
            // Deltas queued since the last settle are added to the trackers and merged into te.o,
            // so the move covers them too.
            val u = reduceLatest(channel)
            if (u != null) {
                val b1 = u.b
                val a1 = u.a
                (e.p as cd8).a(Float.fromBits((a1 shr 32).toInt()), b1)
                (e.q as cd8).a(Float.fromBits((a1 and 0xffffffffL).toInt()), b1)
                te.o = (te.o as u08).a(u)
            }
            val we1 = we(this, ys, te, null)
            v.t = 1
            if (E(we1, v) === suspended) {
                return suspended
            }
        }
        val c = this.c as kg2
        // Both trackers are read with Float.MAX_VALUE as the argument, and xm8.b packs the two
        // results into one value for c.K.
        val b = xm8.b((e.p as cd8).c(Float.MAX_VALUE), (e.q as cd8).c(Float.MAX_VALUE))
        val ad = ad8(b)
        v.t = 2
        if (c.K(ad, v) === suspended) {
            return suspended
        }
        return m88.a
    }

    fun hasHitTarget(lv: PointerEventData): Boolean {
        val b = this.b as ScrollNode
        val sv = eu0.h1(lv.a) as sv5?
        var i: Int
        if (sv != null) {
            val list = sv.c()
            val size = list.size
            var i1 = 0
            i = 0
            while (i1 < size) {
                val vp = list[i1] as vp2
                // Flips the sign bits of both packed components
                val l = vp.d xor (Long.MIN_VALUE or 0x80000000L)
                if (b.j(b.f(l)) != 0.0f) {
                    // i becomes 1 once any offer returns something other than jo0, and it stays 1
                    // after that.
                    i = if (channel.i(u08(l, vp.a, false)) is jo0 && i == 0) 0 else 1
                }
                i1++
            }
            val l = sv.l xor (Long.MIN_VALUE or 0x80000000L)
            // An event of kind 12 forces the final offer even when b.j reports zero, and it sets
            // the u08 flag.
            val z = lv.f == 12
            if (b.j(b.f(l)) != 0.0f || z) {
                i = if (channel.i(u08(l, sv.b, z)) !is jo0 || i != 0) 1 else 0
            }
        } else {
            i = 0
        }
        // The result is true whenever a is set, whatever the offers returned.
        return i != 0 || a
    }

    fun onPointerEvent(lv: PointerEventData, mv: mv5, l: Long) {
        when (lv.f) {
            10, 11, 12 -> {
                // Only event kinds 10, 11 and 12 are handled, and the event is left alone if any
                // of its changes reports l().
                if (lv.a.any { sv -> (sv as sv5).l() }) {
                    return
                } else {
                    // In the Initial pass with a set, the changes are offered and the event goes
                    // to dj4.a. In the Main pass, the event goes to dj4.a only when a is false and
                    // an offer succeeded.
                    if (mv == mv5.Initial && a) {
                        hasHitTarget(lv)
                        dj4.a(lv)
                    }

                    if (mv != mv5.Main) {
                        return
                    } else if (a || !hasHitTarget(lv)) {
                        return
                    } else {
                        dj4.a(lv)
                    }
                }
            }
            else -> {}
        }
    }

    fun startTracking(d: d61) {
        // A second call while job is set does nothing, so only one tracking job runs.
        if (job != null) {
            return
        } else {
            job = bq4.J(d, null, null, is1(10.toByte(), null, this), 3)
        }
    }
}
