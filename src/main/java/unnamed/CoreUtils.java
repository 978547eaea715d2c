package unnamed;

import dagger.internal.Preconditions;
import kotlin.coroutines.CoroutineContext;

/** Dagger's provides-null check and CoroutineContext.plus, as ServiceFactory calls them. */
public final class CoreUtils {
    private CoreUtils() {
    }

    public static void checkProvidesNotNull(Object value) { Preconditions.checkNotNullFromProvides(value); }

    /** context + element (CoroutineContext.plus). */
    public static CoroutineContext mergeMessages(CoroutineContext context, CoroutineContext element) { return context.plus(element); }
}
