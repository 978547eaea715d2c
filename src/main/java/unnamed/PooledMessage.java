/*
 * A bare mutable holder: one public Message field and no logic.
 */
package unnamed;

import android.os.Message;

/** Media3's SystemHandlerWrapper.SystemMessage: the pooled holder of one handler Message (the field MessagePool fills). */
public final class PooledMessage {
    public Message message;
}
