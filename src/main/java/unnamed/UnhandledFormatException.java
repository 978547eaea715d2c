/*
 * A checked exception, so every thrower must declare it. The rejected format stays readable as a
 * public field, not only as text in the message, so another exception can be rebuilt from it.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor;

/**
 * Media3's AudioProcessor.UnhandledAudioFormatException (final in Media3) as the library copies
 * throw it; AudioProcessorBase turns it into the real one.
 */
public final class UnhandledFormatException extends Exception {
    public final AudioProcessor.AudioFormat inputAudioFormat;

    public UnhandledFormatException(AudioProcessor.AudioFormat inputAudioFormat) {
        super("Unhandled input format: " + inputAudioFormat);
        this.inputAudioFormat = inputAudioFormat;
    }
}
