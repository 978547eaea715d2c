package unnamed;

import kotlin.coroutines.CoroutineContext;

/** kotlin's CoroutineContext.Key under its R8 name. */
public interface t51 extends CoroutineContext.Key<CoroutineContext.Element> {
}
