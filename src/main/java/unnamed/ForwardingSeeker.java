/*
 * Base class that passes each sv6 call to a wrapped sv6. g and e are not final, so subclasses can
 * override them, while b and d always pass straight through.
 */
package unnamed;

public abstract class ForwardingSeeker implements sv6 {
    public final sv6 delegate;

    public ForwardingSeeker(sv6 delegate) {
        this.delegate = delegate;
    }

    @Override
    public long g() {
        return this.delegate.g();
    }

    @Override
    public final boolean b() {
        return this.delegate.b();
    }

    @Override
    public final boolean d() {
        return this.delegate.d();
    }

    @Override
    public SeekPositions e(long position) {
        return this.delegate.e(position);
    }
}
