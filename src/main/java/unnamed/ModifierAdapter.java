/*
 * Adapts a ModifierSource into a one-argument function on names. Kind 0 routes the Name to
 * invokeFirst; any other kind routes it to invokeSecond.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.name.Name;

public final class ModifierAdapter implements Function1 {
    public final byte $kind;
    public final ModifierSource $receiver;

    public ModifierAdapter(ModifierSource modifierSource, byte kind) {
        $kind = kind;
        $receiver = modifierSource;
    }

    @Override
    public final Object invoke(Object argument) {
        switch ($kind) {
            case 0: {
                Name p0 = (Name) argument;
                // getClass throws NullPointerException for a null name before the receiver is
                // called.
                p0.getClass();
                return $receiver.invokeFirst(p0);
            }
            default: {
                Name p02 = (Name) argument;
                p02.getClass();
                return $receiver.invokeSecond(p02);
            }
        }
    }
}
