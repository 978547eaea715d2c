/*
 * Shared constant set of four integer codes: 401, 403, 458 and 509.
 */
package unnamed;

import java.util.Set;

public abstract class BlockedErrorCodes {
    public static final Set BLOCKED_CODES = kv.R0(new Integer[]{401, 403, 458, 509});
}
