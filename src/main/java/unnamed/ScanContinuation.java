/*
 * Holds resume state for ServiceScanner.scan; invokeSuspend saves the resume result, marks label
 * with its sign bit and calls scan again with this object as the continuation.
 */
package unnamed;

import java.util.Iterator;

public final class ScanContinuation extends Continuation2 {
    public AutoClosingScope reader;
    public ClassLoader classLoader;
    public Iterator iterator;
    public Object result;
    public int label;
    public final ServiceScanner this$0;

    public ScanContinuation(ServiceScanner scanner, Continuation2 continuation) {
        super(continuation);
        this.this$0 = scanner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.this$0.scan(null, null, null, this);
    }
}
