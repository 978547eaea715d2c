/*
 * PCM processor that drops frameOffset frames from the start of the stream and keeps the most
 * recent frameCount frames in buffer instead of emitting them, passing everything else through.
 * configure enables it, and flush sizes the hold-back buffer and the skip count. queueInput skips
 * bytes first, then streams data through the buffer, and getOutput releases the held bytes once
 * the base processor has ended.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor.AudioFormat;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class TimeStretchAudioProcessor extends AudioProcessorBase {
    public int frameCount;
    public int remainingBytes;
    public int frameOffset;
    public boolean pendingInput;
    public byte[] buffer;
    public int bufferedBytes;
    public long outputFrameCount;

    @Override
    public final boolean isEnded() {
        return super.isEnded() && this.bufferedBytes == 0;
    }

    @Override
    public final void flush() {
        if (this.pendingInput) {
            this.pendingInput = false;
            int frames = this.frameCount;
            int i = inputFormat.bytesPerFrame;
            // e.g., frameCount 2 at 4 bytes per frame holds 8 bytes, and frameOffset 3 means 12
            // bytes to skip.
            this.buffer = new byte[frames * i];
            this.remainingBytes = i * this.frameOffset;
        }
        this.bufferedBytes = 0;
    }

    @Override
    public final void reset() {
        this.buffer = Util.EMPTY_BYTE_ARRAY;
    }

    @Override
    public final long getDurationUs(long durationUs) {
        long trimmedFrames = this.frameCount + this.frameOffset;
        // Subtracts the duration of the offset and held frames, never going below 0; e.g., 480
        // frames at 48000 Hz remove 10000 us.
        return Math.max(0L, durationUs - Util.framesToDurationUs(inputFormat.sampleRate, trimmedFrames));
    }

    @Override
    public final void queueEndOfStream() {
        if (this.pendingInput) {
            int i = this.bufferedBytes;
            if (i > 0) {
                // Held bytes are counted in outputFrameCount as whole frames and then discarded.
                this.outputFrameCount += i / inputFormat.bytesPerFrame;
            }
            this.bufferedBytes = 0;
        }
    }

    @Override
    public final ByteBuffer getOutput() {
        int i;
        if (super.isEnded() && (i = this.bufferedBytes) > 0) {
            ((Buffer) replaceOutputBuffer(i).put(this.buffer, 0, this.bufferedBytes)).flip();
            this.bufferedBytes = 0;
        }
        return super.getOutput();
    }

    @Override
    public final void queueInput(ByteBuffer buffer) {
        int position = buffer.position();
        int i = buffer.limit() - position;
        if (i == 0) {
            return;
        }
        // Skipped bytes are consumed from the input and counted in outputFrameCount; while the
        // skip is incomplete, nothing is output.
        int skipped = Math.min(i, this.remainingBytes);
        this.outputFrameCount += skipped / inputFormat.bytesPerFrame;
        this.remainingBytes -= skipped;
        ((Buffer) buffer).position(position + skipped);
        if (this.remainingBytes > 0) {
            return;
        }
        int remaining = i - skipped;
        // The number of bytes that can be emitted while buffer.length bytes stay held; e.g., 8
        // held plus 12 new bytes with an 8-byte buffer gives 12: all 8 held bytes, then 4 input
        // bytes.
        int length = (this.bufferedBytes + remaining) - this.buffer.length;
        ByteBuffer output = replaceOutputBuffer(length);
        int fromBuffer = Util.constrainValue(length, 0, this.bufferedBytes);
        output.put(this.buffer, 0, fromBuffer);
        int fromInput = Util.constrainValue(length - fromBuffer, 0, remaining);
        ((Buffer) buffer).limit(buffer.position() + fromInput);
        output.put(buffer);
        ((Buffer) buffer).limit(position + i);
        int leftover = remaining - fromInput;
        int kept = this.bufferedBytes - fromBuffer;
        this.bufferedBytes = kept;
        byte[] bArr = this.buffer;
        // Moves the unsent held bytes to the front before the rest of the input is appended behind
        // them.
        System.arraycopy(bArr, fromBuffer, bArr, 0, kept);
        buffer.get(this.buffer, this.bufferedBytes, leftover);
        this.bufferedBytes += leftover;
        ((Buffer) output).flip();
    }

    @Override
    public final AudioFormat configure(AudioFormat format) throws UnhandledFormatException {
        int i = format.encoding;
        if (!Util.isEncodingLinearPcm(i)) {
            throw new UnhandledFormatException(format);
        }
        this.pendingInput = true;
        // Returns NOT_SET when both counts are 0, marking the processor as having nothing to do.
        return (this.frameOffset == 0 && this.frameCount == 0) ? AudioFormat.NOT_SET : format;
    }
}
