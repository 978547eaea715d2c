/*
 * Captures the arguments of an ActionRunner.run call and replays them when invoked as a
 * two-argument function with a Composer, then returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DeferredAction2 implements Function2 {
    public final ActionScope action;
    public final long flags;
    public final ContinueState params;
    public final short position;
    public final byte scope;
    public final String uri;

    public DeferredAction2(ActionScope action, String uri, ContinueState params, long flags, int position, int scope) {
        this.action = action;
        this.uri = uri;
        this.params = params;
        this.flags = flags;
        // Narrowing keeps only the low bits: position 70000 is stored as 4464, and scope keeps its
        // low 8 bits.
        this.position = (short) position;
        this.scope = (byte) scope;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        // Sets bit 0 of position before updateChangedFlags.
        ActionRunner.run(this.action, this.uri, this.params, this.flags, composer, RecomposeScopeImplKt.updateChangedFlags(position | 1), this.scope);
        return Unit.INSTANCE;
    }
}
