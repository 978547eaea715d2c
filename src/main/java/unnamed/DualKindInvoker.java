/*
 * Two-argument callback whose switcher byte, fixed at construction, picks one of two render calls.
 * Kind 0 calls ComposeCanvas with a ContinueState and a Function1; any other kind calls
 * TextComposables.styledText with a TextStyle and a SuspendFunction2. The stored object and handle
 * are cast to whatever the chosen call needs, so a mismatched kind fails with ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DualKindInvoker implements SuspendFunction2 {
    public final byte modifiers;
    public final FunctionHandle next;
    public final byte switcher;
    public final Object this$1;

    public DualKindInvoker(Object obj, FunctionHandle functionHandle, int changed, byte kind) {
        this.switcher = kind;
        this.this$1 = obj;
        this.next = functionHandle;
        // Narrowing keeps only the low 8 bits of changed.
        this.modifiers = (byte) changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        byte kind = this.switcher;
        FunctionHandle functionHandle = this.next;
        Object obj3 = this.this$1;
        if (kind == 0) {
            ContinueState continueState = (ContinueState) obj3;
            Function1 function1 = (Function1) functionHandle;
            Composer composer = (Composer) obj;
            ((Integer) obj2).getClass();
            // Bit 0 is set before ChangedBits.changed, so modifiers 6 becomes 7.
            ObfuscatedStateHelpers.ComposeCanvas(continueState, function1, composer, ChangedBits.changed(this.modifiers | 1));
            return unit;
        }
        TextStyle textStyle = (TextStyle) obj3;
        SuspendFunction2 suspendFunction2 = (SuspendFunction2) functionHandle;
        Composer composer2 = (Composer) obj;
        ((Integer) obj2).getClass();
        TextComposables.styledText(textStyle, suspendFunction2, composer2, ChangedBits.changed(this.modifiers | 1));
        return unit;
    }
}
