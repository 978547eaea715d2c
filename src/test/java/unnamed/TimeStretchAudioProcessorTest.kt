/*
 * Sets up a TimeStretchAudioProcessor to skip 2 leading frames and hold back 1 trailing frame,
 * then wraps it as a Media3 AudioProcessor. The test drives the processor's lifecycle in order:
 * configure, flush, queueInput, then queueEndOfStream, reading the output after each step. The
 * held frame is released only after the end of stream, and only then does isEnded become true.
 */
package unnamed

import androidx.media3.common.C
import androidx.media3.common.audio.AudioProcessor
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The trimming copy run as a real Media3 processor: leading frames skipped, the tail held back until the end. */
@RunWith(RobolectricTestRunner::class)
class TimeStretchAudioProcessorTest {
    @Test
    fun trimsLeadingFramesAndHoldsTrailingWindow() {
        // frameOffset is the number of frames skipped at the start; frameCount is the number held
        // back at the end.
        val copy = TimeStretchAudioProcessor().apply { frameOffset = 2; frameCount = 1 }
        val processor = copy.asAudioProcessor()
        // Mono 16-bit PCM: two bytes a frame.
        val format = AudioProcessor.AudioFormat(1000, 1, C.ENCODING_PCM_16BIT)
        // The format comes back unchanged, so the output uses the input's rate and encoding.
        assertEquals(format, processor.configure(format))
        // In Media3, flush after configure is what makes the new format active.
        processor.flush()
        // At 1000 Hz, 7000 µs is 7 frames; removing 2 skipped frames and 1 held frame leaves 4
        // frames, or 4000 µs.
        assertEquals(4_000L, processor.getDurationAfterProcessorApplied(7_000L))

        // A direct buffer in native byte order, as Media3 processors expect: 12 bytes make six
        // 2-byte frames, numbered 0 to 5 by their byte values.
        val input = ByteBuffer.allocateDirect(12).order(ByteOrder.nativeOrder())
        input.put(byteArrayOf(0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5)).flip()
        processor.queueInput(input)
        // Frames 0 and 1 are skipped, frame 5 is held as the trailing window.
        assertArrayEquals(byteArrayOf(2, 2, 3, 3, 4, 4), processor.output.toBytes())
        assertTrue(!processor.isEnded)
        // At the end of the stream the held tail is let out after all.
        processor.queueEndOfStream()
        assertArrayEquals(byteArrayOf(5, 5), processor.output.toBytes())
        assertTrue(processor.isEnded)
    }

    /**
     * Copies the remaining bytes out and advances the buffer's position.
     */
    private fun ByteBuffer.toBytes() = ByteArray(remaining()).also { get(it) }
}
