/*
 * Keeps an archive entry and a file across a suspension of CoroutineScopes.runScoped. When
 * resumed, it stores the result, sets the sign bit of flags and re-enters runScoped, passing
 * itself.
 */
package unnamed;

public final class ProcessingContinuation extends ContinuationStep {
    public ArchiveEntry entry;
    public FileRef file;

    public Object result;

    public int flags;

    public ProcessingContinuation(Continuable continuable) {
        super(continuable);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return CoroutineScopes.runScoped(null, this);
    }
}
