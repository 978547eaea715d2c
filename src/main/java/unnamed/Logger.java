/*
 * Calls a channel's undelivered-element callback with the element when a callback is set. A null
 * callback does nothing, and context is never read.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Hands an element that was never delivered to the channel's undelivered-element callback (callUndeliveredElement). */
public final class Logger {
    private Logger() { }

    public static void log(Object onUndelivered, Object element, Object context) {
        // A non-null callback that is not a Function1 throws ClassCastException here.
        if (onUndelivered != null) ((Function1) onUndelivered).invoke(element);
    }
}
