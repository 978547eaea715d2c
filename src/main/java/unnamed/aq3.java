/*
 * Stores four values. getKey returns a and a() returns c, while b and d have no accessor here.
 */
package unnamed;

public final class aq3 implements ms3 {
    public final wf2 a;
    public final kg2 b;
    public final wf2 c;
    public final kx0 d;

    public aq3(wf2 wf2Var, kg2 kg2Var, wf2 wf2Var2, kx0 kx0Var) {
        this.a = wf2Var;
        this.b = kg2Var;
        this.c = wf2Var2;
        this.d = kx0Var;
    }

    @Override
    public final wf2 a() {
        return this.c;
    }

    @Override
    public final wf2 getKey() {
        return this.a;
    }
}
