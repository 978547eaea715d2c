/*
 * Re-exports Media3's C.UUID_NIL so callers reach it through this class.
 */
package unnamed;

import androidx.media3.common.C;
import java.util.UUID;

/** Media3's constants (C). */
public final class MediaConstants {
    private MediaConstants() {}

    public static final UUID UUID_NIL = C.UUID_NIL;
}
