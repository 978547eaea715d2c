/*
 * A suspend lambda over a ql5 value, where kind picks one of two steps. Kind 0 takes the call held
 * in value.o and, unless o().s() is true, resolves a vy2 and passes it with a z48 descriptor to
 * call.q; kind 1 hands the value to bw4.d0. x builds a fresh instance of the same kind carrying
 * the value and runs it. started marks a resumed run, which only checks the result.
 */
package unnamed

class StateLoader(i: Int, k: k41?, val kind: Byte) : lr7(i, k), lg2 {

    var started = false
    var value: ql5? = null

    override fun x(o: Any?, o1: Any?, o2: Any?): Any? {
        val a = m88.a
        val ql = o as ql5
        val k = o2 as k41
        return when (kind) {
            0.toByte() -> {
                val w = StateLoader(3, k, 0.toByte())
                w.value = ql
                w.t(a)
            }
            else -> {
                val w = StateLoader(3, k, 1.toByte())
                w.value = ql
                w.t(a)
            }
        }
    }

    override fun t(o: Any?): Any? {
        var a: Any? = m88.a
        val e = e61.COROUTINE_SUSPENDED
        when (kind) {
            0.toByte() -> {
                val u = value
                val t = started
                if (t) {
                    if (t) {
                        yb6.A(o)
                    } else {
                        ub0.q("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    }
                } else {
                    yb6.A(o)
                    val call = u!!.o as ol5
                    // If o().s() is true, nothing is sent and m88.a is returned.
                    if (!call.o().s()) {
                        // The vy2 is looked up in order: call.o().l(), then the attribute under
                        // qo6.a, then vy2.y as the default.
                        var vy: vy2? = call.o().l()
                        if (vy == null) {
                            vy = call.getAttributes().e(qo6.a) as vy2?
                            if (vy == null) {
                                vy = vy2.y
                            }
                        }
                        val i = og6.a.b(vy2::class.java)
                        var ah: ah3? = null
                        // Any failure from og6.b is swallowed, which leaves ah null for z48.
                        try {
                            ah = og6.b(vy2::class.java)
                        } catch (e1: Throwable) {
                        }
                        val z = z48(i, false, ah)
                        // value is cleared and started is set before call.q, so a resume goes
                        // straight to the result check.
                        value = null
                        started = true
                        if (call.q(vy, z, this) === e) {
                            a = e
                        }
                    }
                }
                return a
            }
            else -> {
                val u = value
                val t = started
                if (t) {
                    if (t) {
                        yb6.A(o)
                    } else {
                        ub0.q("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    }
                } else {
                    yb6.A(o)
                    // Kind 1 follows the same order: clear the state first, then make the call
                    // that may suspend.
                    value = null
                    started = true
                    if (bw4.d0(u, this) === e) {
                        a = e
                    }
                }
                return a
            }
        }
    }
}
