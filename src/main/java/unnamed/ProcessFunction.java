/*
 * Two-argument callback that, given a Composer, calls RecentsList with the stored items, both
 * functions and the callback, and returns Unit. Both kinds take the same path.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ProcessFunction implements Function2 {
    public final byte kind;
    public final Provider3 callback;
    public final Function1 first;
    public final List items;
    public final Function1 second;

    public ProcessFunction(List list, Function1 function1, Function1 function12, Provider3 provider3, int i, byte b) {
        this.kind = b;
        this.items = list;
        this.first = function1;
        this.second = function12;
        this.callback = provider3;
    }

    @Override
    public final Object K(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The argument order must stay items, first, second, callback, then the Composer
                // and the changed value.
                ComposeHelpers.RecentsList(this.items, this.first, this.second, this.callback, composer, ChangedBits.m(1));
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ComposeHelpers.RecentsList(this.items, this.first, this.second, this.callback, composer2, ChangedBits.m(1));
                return unit;
        }
    }
}
