package unnamed;

import java.io.IOException;
import androidx.media3.common.MimeTypes;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.TrackOutput;
import com.google.common.base.Preconditions;
/**
 * Extractor that checks a magic value at the start of the input and then writes the whole input
 * as a single key-frame sample to one track.
 */
public final class SampleExtractor implements Extractor {

  public final int magic;
  public final int headerLength;
  public final String mimeType;

  /**
   * read fails in state 0; init sets state 1, and end of input moves it to 2.
   */
  public byte state; // 0 = init, 1 = samples, 2 = done

  public ExtractorOutput output;
  public TrackOutput trackOutput;
  public int sampleBytes;

  public SampleExtractor(int magic, int headerLength, String mimeType) {
    this.magic = magic;
    this.headerLength = headerLength;
    this.mimeType = mimeType;
  }

  @Override
  public boolean sniff(ExtractorInput input) throws IOException {
    // Fails with IllegalArgumentException when either value is -1.
    Preconditions.checkArgument(magic != -1 && headerLength != -1);
    ParsableByteArray headerData = new ParsableByteArray(headerLength);
    input
        .peekFully(headerData.data, /* offset= */ 0, headerLength, /* allowEndOfInput= */ false);
    // Compares the first four header bytes as a big-endian int with magic, so headerLength must be
    // at least 4.
    return headerData.readInt() == magic;
  }

  @Override
  public void init(ExtractorOutput output) {
    this.output = output;
    // Only one track is created.
    trackOutput = output.track(1024, 4);
    FormatBuilder formatBuilder = new FormatBuilder();
    formatBuilder.containerMimeType = MimeTypes.normalizeMimeType(mimeType);
    formatBuilder.sampleMimeType = MimeTypes.normalizeMimeType(mimeType);
    TrackFormats.setFormat(formatBuilder, trackOutput);
    this.output.endTracks();
    // Only a restart from position 0 is supported, as seek shows.
    this.output.seekMap(new UnseekableSeekMap());
    state = 1;
  }

  @Override
  public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
    switch (state) {
      case 0:
        Assertions.fail();
        break;
      case 1:
        // Append up to 1024 bytes of input to the current sample.
        TrackOutput trackOutput = this.trackOutput;
        trackOutput.getClass();
        int bytesAppended =
            trackOutput.sampleData(input, /* length= */ 1024, /* allowEndOfInput= */ true);
        if (bytesAppended == -1) {
          // we've finished reading the source, complete the output.
          state = 2;
          this.trackOutput.sampleMetadata(
              /* timeUs= */ 0, /* flags= */ 1, /* size= */ sampleBytes, 0, null);
          // Reset so a later seek back to 0 starts counting again.
          sampleBytes = 0;
        } else {
          sampleBytes += bytesAppended;
        }
        break;
      case 2:
        // -1 signals end of input to the caller.
        return -1;
      default:
        Assertions.fail();
        break;
    }
    return 0;
  }

  @Override
  public void seek(long position, long timeUs) {
    // In the done state, only a seek to 0 restarts extraction; other seeks leave state 2.
    if (position == 0 || state == 1) {
      state = 1;
      sampleBytes = 0;
    }
  }

  @Override
  public void release() {}
}
