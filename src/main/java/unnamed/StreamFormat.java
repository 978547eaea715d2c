/*
 * Holds the sample rate and the byte size of one frame for a stream whose frames all have the same
 * size.
 */
package unnamed;

/** Frame layout of a constant-bitrate stream. */
public final class StreamFormat {
    public final int sampleRate;
    public final int bytesPerFrame;

    public StreamFormat(int sampleRate, int bytesPerFrame) {
        this.sampleRate = sampleRate;
        this.bytesPerFrame = bytesPerFrame;
    }
}
