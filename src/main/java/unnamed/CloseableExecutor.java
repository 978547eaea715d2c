/*
 * Abstract ChannelFetchFlow that can be closed and exposes the Executor that each subclass
 * supplies.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.Executor;

public abstract class CloseableExecutor extends ChannelFetchFlow implements Closeable, AutoCloseable {
    static {
        ChannelFetchFlow.Key.getClass();
    }

    public abstract Executor getExecutor();
}
