/*
 * Maps playback times to byte offsets for a stream whose frames all have the same byte size, so
 * frame n starts at firstFrameBytePosition + n × bytesPerFrame. The constructor derives the frame
 * count and duration once. getSeekPoints turns a time into a clamped frame index and returns that
 * frame and, when needed, the frame after it.
 */
package unnamed;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekMap.SeekPoints;
import androidx.media3.extractor.SeekPoint;
import java.math.RoundingMode;

public final class ConstantBitrateSeekMap implements SeekMap {
    public final long durationUs;
    public final long firstFrameBytePosition;
    public final int frameDurationUs;
    public final long framesCount;
    public final StreamFormat streamFormat;

    public ConstantBitrateSeekMap(StreamFormat streamFormat, int frameDurationUs, long firstFrameBytePosition, long dataEndPosition) {
        this.streamFormat = streamFormat;
        this.frameDurationUs = frameDurationUs;
        this.firstFrameBytePosition = firstFrameBytePosition;
        // Integer division drops a trailing partial frame: first frame at 100, data end at 4102
        // and 4 bytes per frame give 4002 / 4 = 1000 frames.
        this.framesCount = (dataEndPosition - firstFrameBytePosition) / streamFormat.bytesPerFrame;
        this.durationUs = frameToTimeUs(this.framesCount);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        StreamFormat streamFormat = this.streamFormat;
        // Converts time to a frame index with integer division, rounding down: sampleRate 48000,
        // frameDurationUs 1000 and timeUs 2,000,000 give 48000 × 2,000,000 / 1,000,000,000 = 96.
        long targetFrame = (streamFormat.sampleRate * timeUs) / (this.frameDurationUs * 1000000L);
        long framesCount = this.framesCount;
        // Clamping keeps negative times on frame 0 and times past the end on the last frame.
        long frame = MathUtil.clamp(targetFrame, 0L, framesCount - 1);
        long position = this.firstFrameBytePosition + (streamFormat.bytesPerFrame * frame);
        long frameToTimeUs = frameToTimeUs(frame);
        SeekPoint seekPoint = new SeekPoint(frameToTimeUs, position);
        // One point is enough when the frame starts at or after the requested time or when no
        // frame follows; otherwise the next frame is added so the pair brackets timeUs.
        if (frameToTimeUs >= timeUs || frame == framesCount - 1) {
            return new SeekPoints(seekPoint, seekPoint);
        }
        long nextFrame = frame + 1;
        long nextPosition = this.firstFrameBytePosition + (streamFormat.bytesPerFrame * nextFrame);
        return new SeekPoints(seekPoint, new SeekPoint(frameToTimeUs(nextFrame), nextPosition));
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    public final long frameToTimeUs(long frame) {
        // Passes frame × frameDurationUs, 1,000,000 and sampleRate to MathUtil.scaleLargeTimestamp
        // with RoundingMode.DOWN; durationUs and every seek point time come from this same
        // conversion.
        return MathUtil.scaleLargeTimestamp(frame * this.frameDurationUs, 1000000L, this.streamFormat.sampleRate, RoundingMode.DOWN);
    }
}
