/*
 * A one-parameter suspend block whose first run throws NullPointerException. b builds a fresh
 * instance through o and runs it with m88.a, so every call to b throws.
 */
package unnamed

class ResumeStub(i: Int, k: k41?) : lr7(i, k), wf2 {

    constructor() : this(1, null)

    var started = false

    override fun b(o: Any?): Any? {
        val w = this.o(o as k41) as ResumeStub
        val a = m88.a
        w.t(a)
        return a
    }

    override fun o(k: k41?): k41 = ResumeStub(1, k)

    override fun t(o: Any?): Any? {
        val s = started
        if (!s) {
            yb6.A(o)
            started = true
            // The first run always fails
            throw NullPointerException()
        }
        // This is reached only when started was already true, meaning a resumed run.
        if (s) {
            yb6.A(o)
            return m88.a
        }
        ub0.q("call to 'resume' before 'invoke' with coroutine")
        return null
    }
}
