package unnamed;

import androidx.media3.exoplayer.text.TextOutput;

/** Media3's text output. */
public interface CueOutput extends TextOutput {
}
