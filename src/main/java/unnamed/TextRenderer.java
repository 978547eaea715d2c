/*
 * Receives a list of Media3 subtitle cues to display.
 */
package unnamed;

import androidx.media3.common.text.Cue;
import java.util.List;

/** Where forwarded cues are shown. */
public interface TextRenderer {
    void setCues(List<Cue> cues);
}
