/*
 * Exception for a closed channel, raised as a NoSuchElementException with a fixed message.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ClosedChannelException2 extends NoSuchElementException {
    public ClosedChannelException2() {
        super("Channel was closed");
    }
}
