/*
 * Forwards a success or an error to a delegate callback, then shuts down the executor in a finally
 * block. Shutdown therefore happens even when the delegate throws, and the delegate's exception
 * still propagates.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;
import kotlin.Result;

public final class ShutdownAfterCallback extends DbTransactions {
    public final DbTransactions delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownAfterCallback(DbTransactions delegate, ThreadPoolExecutor executor) {
        super((byte) 17);
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onError(Throwable throwable) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onError(throwable);
        } finally {
            // shutdown lets already queued tasks finish but accepts no new ones.
            threadPoolExecutor.shutdown();
        }
    }

    @Override
    public final void onSuccess(Result result) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onSuccess(result);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }
}
