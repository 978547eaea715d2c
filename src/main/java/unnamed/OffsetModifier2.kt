/*
 * A modifier element that holds an offset object, creates x55 nodes carrying that offset with flag
 * D set, and updates existing nodes in place.
 */
package unnamed

internal class OffsetModifier2(val offset: wf2) : sp4() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Equality is by the identity of offset, not by offset's own equals.
        val w = other as? OffsetModifier2
        return w != null && offset === w.offset
    }

    override fun f(): mp4 {
        val x = x55()
        x.C = offset
        x.D = true
        return x
    }

    override fun g(mp: mp4) {
        val x = mp as x55
        // x73.F0(x).V(false) runs only when the node's offset reference or flag differs, and it
        // runs before the new values are written.
        if (x.C !== offset || !x.D) {
            x73.F0(x).V(false)
        }

        x.C = offset
        x.D = true
    }

    override fun hashCode(): Int {
        var result = offset.hashCode()
        result = 31 * result + true.hashCode() // this cannot be false.
        return result
    }

    override fun toString() = "OffsetPxModifier(offset=$offset, rtlAware=true)"
}
