/*
 * Holds Media3 DRM scheme ids as constants; the class cannot be instantiated.
 */
package unnamed;

import androidx.media3.common.C;
import java.util.UUID;

/** Media3's scheme UUIDs. */
public final class ClearKeyUuid {
    private ClearKeyUuid() {}

    /** The nil UUID: scheme data that applies to every scheme. */
    public static final UUID ANY_SCHEME = C.UUID_NIL;
}
