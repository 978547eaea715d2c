/*
 * Exposes an int stored in the inherited array v. getValue returns slot (s() + y - 1) masked by
 * v.length - 1, and z passes that value plus its argument to n; both run under this instance's
 * lock. The mask acts as a modulo only when the length is a power of two: s()+y of 9 with length 8
 * reads slot 0.
 */
package unnamed;

public final class ap7 extends v87 implements bl7 {
    @Override
    public final Object getValue() {
        int i10;
        synchronized (this) {
            // last replayed value in the ring buffer
            i10 = ((Number) this.v[(int) (this.w + ((int) (s() + this.y - this.w)) - 1) & this.v.length - 1]).intValue();
        }
        return Integer.valueOf(i10);
    }

    public final void z(int i10) {
        synchronized (this) {
            n(((Number) this.v[(int) (this.w + ((int) (s() + this.y - this.w)) - 1) & this.v.length - 1]).intValue() + i10);
        }
    }

    public ap7(int i10, int i11, bc0 bc0Var) {
        super(i10, i11, bc0Var);
    }
}
