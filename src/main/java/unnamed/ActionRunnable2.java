/*
 * Wraps a one-argument function and a payload so they can run later as a no-argument provider;
 * invoke calls the function once and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ActionRunnable2 implements Provider3 {
    public final byte kind;
    public final Function1 action;
    public final hx4 payload;

    public ActionRunnable2(Function1 function1, hx4 hx4Var, byte b) {
        this.kind = b;
        this.action = function1;
        this.payload = hx4Var;
    }

    @Override
    public final Object invoke() {
        return d();
    }

    public final Object d() {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        hx4 hx4Var = this.payload;
        Function1 function1 = this.action;
        switch (b) {
            // Kind 0 passes the payload's a field rather than the payload itself; every other kind
            // passes the whole payload.
            case 0:
                function1.invoke(hx4Var.a);
                return unit;
            default:
                function1.invoke(hx4Var);
                return unit;
        }
    }
}
