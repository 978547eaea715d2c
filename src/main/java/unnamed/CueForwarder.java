/*
 * Receives subtitle cue groups and passes their cue list to the first text renderer in the array,
 * if that slot is set.
 */
package unnamed;

import androidx.media3.common.text.CueGroup;
public final class CueForwarder implements CueOutput {
    public final TextRenderer[] players;

    public CueForwarder(TextRenderer[] textRendererArray) {
        this.players = textRendererArray;
    }

    @Override
    public final void onCues(CueGroup cues) {
        // Throws NullPointerException for a null cue group.
        cues.getClass();
        if (this.players[0] != null) {
            this.players[0].setCues(cues.cues);
        }
    }
}
