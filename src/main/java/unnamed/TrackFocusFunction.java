/*
 * Wraps HomeScreen's trackFocus helper as a one-argument function. Given a key string, it calls
 * trackFocus with the stored focus map and focus state and returns the resulting value. The carry
 * byte tells instances apart, but every value, 0 through 6 or any other, makes the same call.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class TrackFocusFunction extends FunctionReference implements Function1, cg3, ComposableLambda {
    public final byte carry;
    public final Map focusMap;
    public final ValueHolder3 focusState;

    public TrackFocusFunction(Map map, ValueHolder3 holder3, byte carry) {
        super(1, NO_RECEIVER, Preconditions.class, "trackFocus", "HomeScreen$trackFocus(Ljava/util/Map;Landroidx/compose/runtime/MutableState;Ljava/lang/String;)Landroidx/compose/ui/Modifier;", 0);
        this.carry = carry;
        this.focusMap = map;
        this.focusState = holder3;
    }

    @Override
    public final Object invoke(Object p0) {
        Map map = this.focusMap;
        ValueHolder3 holder3 = this.focusState;
        switch (this.carry) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: {
                String key = (String) p0;
                // getClass throws NullPointerException for a null key.
                key.getClass();
                return CollectionsKt.trackFocus(map, holder3, key);
            }
        }
        String key = (String) p0;
        key.getClass();
        return CollectionsKt.trackFocus(map, holder3, key);
    }
}
