/*
 * A bound function reference whose invoke casts its receiver to MarkHolder and calls one of its
 * two actions, chosen by kind, then returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReference;
import kotlin.Unit;

/** The mark-series confirmation's bound references: 18 confirmMarkSeries, 19 dismissMarkConfirm (on a MarkHolder). */
public final class MarkActionReference extends FunctionReference implements Provider3 {
    public final byte kind;

    public MarkActionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        MarkHolder holder = (MarkHolder) this.receiver;
        // Every kind other than 18, not only 19, runs dismissMarkConfirm. A receiver that is not a
        // MarkHolder throws ClassCastException.
        if (kind == 18) holder.confirmMarkSeries();
        else holder.dismissMarkConfirm();
        return Unit.INSTANCE;
    }
}
