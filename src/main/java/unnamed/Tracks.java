/*
 * Converts each Media3 group, in getGroups() order, into a TrackGroupInfo, so index i in groups
 * matches group i of tracks. Empty Tracks give an empty list, and the conversion happens once, at
 * construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Media3's Tracks, with its groups as {@link TrackGroupInfo} in {@link #groups}. */
public final class Tracks {
    public final androidx.media3.common.Tracks tracks;
    public final TrackGroupList groups;

    public Tracks(androidx.media3.common.Tracks tracks) {
        this.tracks = tracks;
        List<TrackGroupInfo> infos = new ArrayList<>();
        for (androidx.media3.common.Tracks.Group group : tracks.getGroups()) {
            infos.add(new TrackGroupInfo(group));
        }
        this.groups = new TrackGroupList(infos);
    }
}
