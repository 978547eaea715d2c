/*
 * Zero-argument callback that, when invoked, replaces stateB's value with a new StateSnapshot and
 * then sends one action through the callback function. The snapshot wraps a RecentEmptyPredicate
 * built from source and stateA. The kind byte is fixed at construction and chooses both the
 * predicate's kind and the action: 0 sends LoadAction, and any other value sends CloseAction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ActionCallback implements Provider3 {
    public final byte kind;
    public final ActionFunction callback;
    public final ValueHolder source;
    public final ValueHolder3 stateA;
    public final ValueHolder3 stateB;

    public ActionCallback(ActionFunction callback,
                          ValueHolder source,
                          ValueHolder3 stateA,
                          ValueHolder3 stateB,
                          byte kind) {
        this.kind = kind;
        this.callback = callback;
        this.source = source;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ValueHolder3 stateB = this.stateB;
        ValueHolder3 stateA = this.stateA;
        ValueHolder source = this.source;
        ActionFunction callback = this.callback;
        // stateB is set before the callback runs, so any code that reads stateB after the action
        // is sent finds the new snapshot.
        switch (kind) {
            case 0:
                stateB.setValue(
                        new StateSnapshot(
                                new RecentEmptyPredicate(source, stateA, (byte) 0),
                                null
                        )
                );
                ((Function1) callback).invoke(unnamed.LoadAction.INSTANCE);
                break;
            default:
                stateB.setValue(
                        new StateSnapshot(
                                new RecentEmptyPredicate(source, stateA, (byte) 1),
                                null
                        )
                );
                ((Function1) callback).invoke(unnamed.CloseAction.INSTANCE);
                break;
        }
        // Returns Unit on both paths, which is the result a Kotlin function with no value expects.
        return unit;
    }
}
