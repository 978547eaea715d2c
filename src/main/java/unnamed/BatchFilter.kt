/*
 * Filters a list handed to this collector and forwards a trimmed, converted batch to the upstream
 * collector. The kind value picks the element type and the cap: kind 0 treats elements as k52 and
 * caps at 100, and any other kind treats them as ud6 and caps at 50. Both branches keep progress
 * in a continuation whose state s is 0 on the first call and 1 after handing off to upstream, so a
 * resumed call only checks the result and returns.
 */
package unnamed

class BatchFilter(val upstream: o92, val filter: CacheItem, val kind: Byte) : o92 {
    override fun m(o: Any?, k: k41): Any? {
        var a: Any? = m88.a
        val q = filter
        val p = upstream
        val e = e61.COROUTINE_SUSPENDED
        when (kind) {
            0.toByte() -> {
                val v: v17
                // A continuation already built for this call is reused when its top bit is set,
                // and clearing that bit marks it consumed; otherwise a fresh v17 wraps k.
                if (k is v17 && (k.s and Int.MIN_VALUE) != 0) {
                    k.s -= Int.MIN_VALUE
                    v = k
                } else {
                    v = v17(this, k)
                }
                val r = v.r
                val s = v.s
                if (s != 0) {
                    if (s == 1) {
                        yb6.A(r)
                    } else {
                        ub0.q("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    }
                } else {
                    yb6.A(r)
                    // Keeps the entries the filter allows, then limits the batch size
                    val list = ArrayList<Any?>()
                    for (o2 in o as List<*>) {
                        val k1 = o2 as k52
                        // When q.b is set, an element is dropped unless eu0.a1 accepts q.c against
                        // its a.l; with q.b false, every element passes.
                        if (q.b && !eu0.a1(q.c, k1.a.l)) {
                            continue
                        }
                        list.add(o2)
                    }
                    val iterable1 = eu0.I1(list, 100)
                    val list1 = ArrayList<Any?>(fu0.Q0(iterable1, 10))
                    for (k1 in iterable1 as Iterable<k52>) {
                        list1.add(va1.e0(k1.a))
                    }
                    // s is set to 1 before calling upstream, so a resume after p.m suspends takes
                    // the s == 1 branch instead of filtering again.
                    v.s = 1
                    // Only the suspension marker is passed on; any other result from p.m leaves a
                    // as m88.a.
                    if (p.m(list1, v) === e) {
                        a = e
                    }
                }
                return a
            }
            else -> {
                val h: h27
                if (k is h27 && (k.s and Int.MIN_VALUE) != 0) {
                    k.s -= Int.MIN_VALUE
                    h = k
                } else {
                    h = h27(this, k)
                }
                val r = h.r
                val s = h.s
                if (s != 0) {
                    if (s == 1) {
                        yb6.A(r)
                    } else {
                        ub0.q("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    }
                } else {
                    yb6.A(r)
                    val list = ArrayList<Any?>()
                    for (o2 in o as List<*>) {
                        val ud = o2 as ud6
                        // The same filter rule as kind 0, here applied to ud6.a.l.
                        if (q.b && !eu0.a1(q.c, ud.a.l)) {
                            continue
                        }
                        list.add(o2)
                    }
                    val iterable1 = eu0.I1(list, 50)
                    val list1 = ArrayList<Any?>(fu0.Q0(iterable1, 10))
                    for (ud in iterable1 as Iterable<ud6>) {
                        // Only a is converted through va1.e0; fields b to f of each ud6 are copied
                        // unchanged into the new td6.
                        list1.add(td6(va1.e0(ud.a), ud.b, ud.c, ud.d, ud.e, ud.f))
                    }
                    h.s = 1
                    if (p.m(list1, h) === e) {
                        a = e
                    }
                }
                return a
            }
        }
    }
}
