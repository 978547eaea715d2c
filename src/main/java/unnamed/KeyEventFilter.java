/*
 * Function1 over a KeyEventWrapper that fires the callback only for events whose key matches
 * KeyCodes.ACTION_KEY and whose event type is 2, returning a Boolean in three of the four
 * branches. The variant picks how the callback's outcome and errors shape the result; all branches
 * share the same match test, with its two checks in different orders.
 */
package unnamed;

import android.view.KeyEvent;
import kotlin.jvm.functions.Function1;

public final class KeyEventFilter implements Function1 {
    public final byte variant;
    public final Callback action;

    public KeyEventFilter(Callback action, byte variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        int i = this.variant;
        Callback callback = this.action;
        switch (i) {
            case 0:
                KeyEventWrapper wrapper = (KeyEventWrapper) obj;
                KeyEvent keyEvent = wrapper.nativeEvent;
                // getClass throws NullPointerException here if the wrapper holds no native event.
                keyEvent.getClass();
                // Variant 0 returns Callback.run's own result and lets its exceptions escape.
                return KeyCodes.matches(FilteringHelper.keyOf(keyEvent.getKeyCode()), KeyCodes.ACTION_KEY)
                        && KeyEventUtils.getEventType(keyEvent) == 2 ? Callback.run(callback) : Boolean.FALSE;
            case 1:
                KeyEventWrapper wrapper2 = (KeyEventWrapper) obj;
                KeyEvent keyEvent2 = wrapper2.nativeEvent;
                keyEvent2.getClass();
                z = KeyEventUtils.getEventType(keyEvent2) == 2 && KeyCodes.matches(FilteringHelper.keyOf(keyEvent2.getKeyCode()), KeyCodes.ACTION_KEY);
                // A null callback gives FALSE even for a matching event; a callback that throws
                // still gives TRUE.
                if (z && callback != null) {
                    try {
                        Callback.run(callback);
                    } catch (Throwable th) {
                    }
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 2:
                KeyEventWrapper wrapper3 = (KeyEventWrapper) obj;
                KeyEvent keyEvent3 = wrapper3.nativeEvent;
                keyEvent3.getClass();
                z = KeyEventUtils.getEventType(keyEvent3) == 2 && KeyCodes.matches(FilteringHelper.keyOf(keyEvent3.getKeyCode()), KeyCodes.ACTION_KEY);
                if (z) {
                    try {
                        Callback.run(callback);
                    } catch (Throwable th) {
                    }
                }
                // TRUE means the event matched, whether or not the callback threw.
                return Boolean.valueOf(z);
            default:
                KeyEventWrapper wrapper4 = (KeyEventWrapper) obj;
                KeyEvent keyEvent4 = wrapper4.nativeEvent;
                keyEvent4.getClass();
                if (KeyEventUtils.getEventType(keyEvent4) == 2 && KeyCodes.matches(FilteringHelper.keyOf(keyEvent4.getKeyCode()), KeyCodes.ACTION_KEY)) {
                    Object outcome;
                    try {
                        outcome = Callback.run(callback);
                    } catch (Throwable th) {
                        // Wrapping the error means a thrown error and a returned FailureResult
                        // both give FALSE.
                        outcome = new FailureResult(th);
                    }
                    return Boolean.valueOf(!(outcome instanceof FailureResult));
                }
                return Boolean.FALSE;
        }
    }
}
