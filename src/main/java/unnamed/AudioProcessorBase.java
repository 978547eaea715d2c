/*
 * Lets a subclass write an audio processor against plain overridable methods while an inner
 * BaseAudioProcessor handles buffering and state. Media3 talks only to the object returned by
 * asAudioProcessor. Its configure, flush, reset and end-of-stream calls reach the subclass through
 * the inner class's hooks, and its queueInput, output and duration calls are forwarded straight
 * out. The subclass writes output into a buffer from replaceOutputBuffer, which reaches the base
 * class's protected method through the inner class.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.BaseAudioProcessor;
import java.nio.ByteBuffer;

/**
 * Media3's BaseAudioProcessor in the shape R8 left the library copies: the subclass overrides
 * configure/flush/reset/queueEndOfStream where Media3 has the onConfigure/onFlush/onReset/
 * onQueueEndOfStream hooks, and reads the input format as the field {@link #inputFormat}.
 * {@link #asAudioProcessor()} is the real processor that calls those hooks.
 */
public abstract class AudioProcessorBase {
    /**
     * Refreshed only when the inner processor flushes, so it stays NOT_SET until the first flush.
     * After that it holds the format in force after the last flush, not one that was configured
     * but not yet flushed.
     */
    public AudioProcessor.AudioFormat inputFormat = AudioProcessor.AudioFormat.NOT_SET;
    private final Real real = new Real();

    /** The real Media3 processor (BaseAudioProcessor) driving this copy. */
    public final AudioProcessor asAudioProcessor() {
        return real;
    }

    public AudioProcessor.AudioFormat configure(AudioProcessor.AudioFormat format) throws UnhandledFormatException {
        // Returning NOT_SET leaves the base class reporting itself inactive, so a subclass that
        // keeps this default is not applied.
        return AudioProcessor.AudioFormat.NOT_SET;
    }

    public void flush() {
    }

    public void reset() {
    }

    public void queueEndOfStream() {
    }

    public abstract void queueInput(ByteBuffer buffer);

    public long getDurationUs(long durationUs) {
        return durationUs;
    }

    /** BaseAudioProcessor.isEnded: the end of stream was queued and all output was read. */
    public boolean isEnded() {
        // The default goes back to the base class's own check. Because the inner isEnded calls
        // this method, an override here changes what Media3 sees.
        return real.baseIsEnded();
    }

    /** BaseAudioProcessor.getOutput. */
    public ByteBuffer getOutput() {
        return real.baseGetOutput();
    }

    /** BaseAudioProcessor.replaceOutputBuffer. */
    public final ByteBuffer replaceOutputBuffer(int size) {
        return real.output(size);
    }

    private final class Real extends BaseAudioProcessor {
        @Override
        protected AudioFormat onConfigure(AudioFormat format) throws UnhandledAudioFormatException {
            try {
                return AudioProcessorBase.this.configure(format);
            } catch (UnhandledFormatException e) {
                // The subclass's own exception is mapped to Media3's UnhandledAudioFormatException
                // for the same format, the type that onConfigure declares.
                throw new UnhandledAudioFormatException(format);
            }
        }

        @Override
        protected void onFlush() {
            // Copied before the subclass's flush runs, so that flush already sees the new input
            // format.
            inputFormat = inputAudioFormat;
            AudioProcessorBase.this.flush();
        }

        @Override
        protected void onReset() {
            AudioProcessorBase.this.reset();
        }

        @Override
        protected void onQueueEndOfStream() {
            AudioProcessorBase.this.queueEndOfStream();
        }

        @Override
        public void queueInput(ByteBuffer buffer) {
            AudioProcessorBase.this.queueInput(buffer);
        }

        @Override
        public boolean isEnded() {
            return AudioProcessorBase.this.isEnded();
        }

        @Override
        public ByteBuffer getOutput() {
            return AudioProcessorBase.this.getOutput();
        }

        @Override
        public long getDurationAfterProcessorApplied(long durationUs) {
            return AudioProcessorBase.this.getDurationUs(durationUs);
        }

        /**
         * These call super directly; without them the outer defaults would call the inner
         * overrides again and recurse without end.
         */
        boolean baseIsEnded() {
            return super.isEnded();
        }

        ByteBuffer baseGetOutput() {
            return super.getOutput();
        }

        ByteBuffer output(int size) {
            return replaceOutputBuffer(size);
        }
    }
}
