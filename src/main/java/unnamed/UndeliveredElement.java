/*
 * Forwards a dropped channel element and its coroutine context to kotlinx's internal
 * callUndeliveredElement, which runs the handler. The raw Function1 type is why unchecked warnings
 * are suppressed.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

/** A channel's onUndeliveredElement handler run for a dropped element (kotlinx callUndeliveredElement; ComposeLambda case 1). */
public final class UndeliveredElement {
    private UndeliveredElement() { }

    @SuppressWarnings("unchecked")
    public static void handle(Function1 handler, Object element, CoroutineContext context) {
        kotlinx.coroutines.internal.OnUndeliveredElementKt.callUndeliveredElement(handler, element, context);
    }
}
