/*
 * Static forwarders: lazy wraps the result of Kotlin's lazy in a LazyHolder, and applyLayout
 * passes a composer and a modifier to ComposeOps.materialize.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/** Grab-bag of Kotlin stdlib and Compose calls the Java files make under this name. */
public final class Delay {
    private Delay() {
    }

    /** kotlin.lazy(mode, initializer). */
    public static LazyHolder lazy(LazyThreadSafetyMode mode, Function0<?> initializer) {
        // The unchecked cast only widens the initializer's return type. mode decides the locking,
        // and SYNCHRONIZED, for example, runs the initializer at most once across threads.
        return new LazyHolder(LazyKt.lazy(mode, (Function0<Object>) initializer));
    }

    /** currentComposer.materialize(modifier). */
    public static Modifier2 applyLayout(Object composer, Object modifier) { return ComposeOps.materialize(composer, modifier); }
}
