/*
 * Wraps an AppDatabase and runs a DatabaseQuery2 of kind 4, built from two long arguments, through
 * DbTransactions.perform as a call that takes a Kotlin Continuation; it also builds a
 * ConverterChain held in pipeline.
 */
package unnamed;

public final class FlowQuery {
    public final AppDatabase repository;
    public final ConverterChain pipeline;
    /** repository under the name callers read. */
    public final AppDatabase db;
    
    public FlowQuery(final AppDatabase repository) {
        this.repository = repository;
        this.db = repository;
        this.pipeline = new ConverterChain(new Converter1((byte)20), new Converter2((byte)12), (byte)7);
    }
    
    public final Object fetch(final long n, final long n2, final kotlin.coroutines.Continuation continuation) {
        return DbTransactions.perform(continuation, this.repository, true, false, new DatabaseQuery2((byte)4, n, n2));
    }
}
