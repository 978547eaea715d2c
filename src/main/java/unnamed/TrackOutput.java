/*
 * Forwards sample data and metadata to the wrapped Media3 output, reordering the arguments on the
 * way.
 */
package unnamed;

/** Media3's TrackOutput (wraps the real one) with the argument order CeaUtil's callers use. */
public final class TrackOutput {
    public final androidx.media3.extractor.TrackOutput real;

    public TrackOutput(androidx.media3.extractor.TrackOutput real) { this.real = real; }

    /**
     * The arguments arrive as (length, data) and go out as (data.array, length).
     */
    public void sampleData(int length, ParsableByteArray data) { real.sampleData(data.array, length); }

    /**
     * A null cryptoData passes through the cast; any object that is not a CryptoData throws
     * ClassCastException.
     */
    public void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) { real.sampleMetadata(timeUs, flags, size, offset, (androidx.media3.extractor.TrackOutput.CryptoData) cryptoData); }
}
