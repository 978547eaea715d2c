package unnamed;

import kotlinx.coroutines.DebugStringsKt;

/** Helpers under the name their callers use (so far: coroutines' hexAddress). */
public final class MovieMapper {
    private MovieMapper() {}

    /** kotlinx.coroutines' hexAddress of an object. */
    public static String hexAddress(Object o) { return DebugStringsKt.getHexAddress(o); }
}
