package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A coroutine context key (Kotlin's CoroutineContext.Key). */
public interface DataSource extends CoroutineContext.Key {
}
