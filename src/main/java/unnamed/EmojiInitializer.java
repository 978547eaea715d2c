/*
 * Runs emoji initialization off the calling thread: a builds a one-thread executor and submits an
 * EmojiInitTask, which receives this initializer, the given values and the executor itself.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class EmojiInitializer implements hv1 {
    public final Context context;

    public EmojiInitializer(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override // unnamed.hv1
    public final void a(EmptyValues emptyValues) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer");
        // With zero core threads and core timeout enabled, the single worker exits after 15 idle
        // seconds; the unbounded deque queues further tasks.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new EmojiInitTask(this, emptyValues, threadPoolExecutor));
    }

    public EmojiInitializer(Context context, boolean useGivenContext) {
        this.context = context;
    }
}
