/*
 * Runnable that hands BlockingRunner a TransactionCall over the database, sink and block, using
 * the sink's context with ContextKeys.KEY excluded; any Throwable thrown is passed to sink.fail
 * instead of escaping run.
 */
package unnamed;

public final class ExceptionSafeTask implements Runnable {
    public final ResultSink sink;
    public final gm6 database;
    public final TransactionBlock block;

    public ExceptionSafeTask(ResultSink continuation, gm6 roomDatabase, TransactionBlock continuationInterceptor) {
        this.sink = continuation;
        this.database = roomDatabase;
        this.block = continuationInterceptor;
    }

    @Override
    public final void run() {
        ResultSink sink = this.sink;
        try {
            BlockingRunner.run(sink.context.exclude(ContextKeys.KEY), new TransactionCall(this.database, sink, this.block, null, (byte) 2));
        } catch (Throwable e) {
            sink.fail(e);
        }
    }
}
