/*
 * A mutable record for one track, filled in while parsing. It is keyed by a fixed track id and has
 * an attribute map plus lists for cues, samples and events.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;

public final class ParsedTrack {
    public Uri primaryUri;
    public Uri secondaryUri;
    public boolean enabled;
    public Boolean defaultOverride;
    public String label;
    public String language;
    public String mimeType;
    public final String trackId;
    public final HashMap attributes;
    public long startPositionUs;
    public long endPositionUs;
    public long durationUs;
    public long lastUpdateUs;
    public ArrayList cues;
    public long firstSampleUs;
    public long lastSampleUs;
    public ArrayList samples;
    public ArrayList events;
    public long rangeStartUs;
    public long rangeEndUs;

    public ParsedTrack(String trackId) {
        this.trackId = trackId;
        this.attributes = new HashMap();
        // Every time field starts at Long.MIN_VALUE + 1, not 0, so a zero time stays distinct from
        // one that was never assigned.
        this.startPositionUs = -9223372036854775807L;
        this.endPositionUs = -9223372036854775807L;
        this.durationUs = -9223372036854775807L;
        this.lastUpdateUs = -9223372036854775807L;
        this.cues = new ArrayList();
        this.firstSampleUs = -9223372036854775807L;
        this.lastSampleUs = -9223372036854775807L;
        this.samples = new ArrayList();
        this.events = new ArrayList();
        this.rangeStartUs = -9223372036854775807L;
        this.rangeEndUs = -9223372036854775807L;
    }
}
