/*
 * Wraps an upstream source so its e0() stream is read through a TimedInputStream, paced by
 * maxBytesPerMs and the callback's a and b, and buffered in ec6. b and c pass through to upstream.
 * close acts on the buffered stream rather than on upstream itself.
 */
package unnamed;

public final class ThrottledSource extends fk6 {
    public final fk6 upstream;
    public final ec6 buffered;

    public ThrottledSource(fk6 upstream, ThrottleCallback callback, long maxBytesPerMs) {
        this.upstream = upstream;
        TimedInputStream inputStreamTemp = new TimedInputStream(upstream.e0(), callback.a, maxBytesPerMs, callback.b);
        this.buffered = new ec6(inputStreamTemp);
    }

    @Override
    public final long b() {
        return this.upstream.b();
    }

    @Override
    public final nm4 c() {
        return this.upstream.c();
    }

    @Override
    public final void close() {
        this.buffered.close();
    }

    @Override
    public final pc0 e0() {
        return this.buffered;
    }
}
