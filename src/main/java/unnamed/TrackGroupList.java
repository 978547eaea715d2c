/*
 * Stores the list it is given, not a copy. listIterator(index) accepts 0 through size and wraps
 * the list's iterator in a GroupIterator.
 */
package unnamed;

import java.util.List;

/** Tracks' group list (Guava ImmutableList) as the player code walks it. */
public final class TrackGroupList {
    public final List<TrackGroupInfo> groups;

    public TrackGroupList(List<TrackGroupInfo> groups) {
        this.groups = groups;
    }

    public GroupIterator listIterator(int index) {
        return new GroupIterator(groups.listIterator(index));
    }
}
