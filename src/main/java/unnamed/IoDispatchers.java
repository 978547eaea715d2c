/*
 * io and IO are the same Dispatchers.IO instance, read once when the class is initialised.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines' Dispatchers.IO under the names the code reads. */
public final class IoDispatchers {
    private IoDispatchers() {
    }

    public static final CoroutineDispatcher io = Dispatchers.getIO();
    public static final CoroutineDispatcher IO = io;
}
