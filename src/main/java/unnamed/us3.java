/*
 * Holds four captured arguments and, when K is called, forwards them with the composer to one of
 * three composable functions chosen by kind. Each call passes a fixed mask through yd6.m: 1 for
 * kind 0, 3457 for kind 1 and 3079 for the default branch. The mask passed to K is only unboxed,
 * never used.
 */
package unnamed;

public final class us3 implements kg2 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * marker is not stored. Any kind other than 0 or 1 selects the default branch.
     */
    public us3(Object first, Object second, Object third, Object fourth, int marker, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object K(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        m88 unit = m88.a;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                uf2 onClick = (uf2) first;
                np4 modifier = (np4) second;
                ft3 config = (ft3) third;
                ws3 style = (ws3) fourth;
                yh2 composer = (yh2) composerArg;
                ((Integer) changedArg).getClass();
                h58.f(onClick, modifier, config, style, composer, yd6.m(1));
                return unit;
            }
            case 1: {
                qu0 owner = (qu0) first;
                q87 transition = (q87) second;
                u68 target = (u68) third;
                kx0 content = (kx0) fourth;
                yh2 composer = (yh2) composerArg;
                ((Integer) changedArg).getClass();
                x73.E(owner, transition, target, content, composer, yd6.m(3457));
                return unit;
            }
            default: {
                kx0 content = (kx0) first;
                np4 modifier = (np4) second;
                bt1 spec = (bt1) third;
                kx0 trailingContent = (kx0) fourth;
                yh2 composer = (yh2) composerArg;
                ((Integer) changedArg).getClass();
                h58.g(content, modifier, spec, trailingContent, composer, yd6.m(3079));
                return unit;
            }
        }
    }
}
