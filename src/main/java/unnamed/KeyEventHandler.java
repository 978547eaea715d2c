/*
 * Turns key events into commands for a number-entry handler: when enabled and ChannelUtils.T
 * reports 2, digit keys are sent as NumberDigit events, and only while a PendingInput exists does
 * one key cancel and three others confirm. The Boolean result tells the caller whether the event
 * was consumed.
 */
package unnamed;

import android.view.KeyEvent;
import kotlin.jvm.functions.Function1;

public final class KeyEventHandler implements Function1 {
    public final boolean enabled;
    public final ComposableLambda handler;
    public final ValueHolder pending;

    public KeyEventHandler(boolean z, ComposableLambda composableLambda, ValueHolder3 valueHolder3) {
        this.enabled = z;
        this.handler = composableLambda;
        this.pending = valueHolder3;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyEvent k = ((ComposeKeyEvent) obj).a;
        k.getClass();
        if (!this.enabled || ChannelUtils.T(k) != 2) {
            return Boolean.FALSE;
        }
        Integer digitValue = ComposeHelpers2.toDigitValue(FilteringHelper.c(k.getKeyCode()));
        ComposableLambda digit = this.handler;
        if (digitValue != null) {
            ((Function1) digit).invoke(new NumberDigit(digitValue));
            return Boolean.TRUE;
        }
        // Without pending input, a non-digit key is reported as not consumed.
        if (((PendingInput) this.pending.getValue()) == null) {
            return Boolean.FALSE;
        }
        long c = FilteringHelper.c(k.getKeyCode());
        boolean a = KeyCodes.a(c, KeyCodes.b);
        boolean z = true;
        if (a) {
            ((Function1) digit).invoke(CancelInputEvent.INSTANCE);
        } else if (KeyCodes.a(c, KeyCodes.i) || KeyCodes.a(c, KeyCodes.C) || KeyCodes.a(c, KeyCodes.a0)) {
            ((Function1) digit).invoke(ConfirmInputEvent.INSTANCE);
        } else {
            // Any other key while input is pending is also reported as not handled.
            z = false;
        }
        return Boolean.valueOf(z);
    }
}
