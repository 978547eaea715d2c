/*
 * Holds one hidden-streams backup record: two old ids and a list of stream ids, with value
 * equality, hashing and a readable toString. The bitmask constructor serves deserialization: it
 * requires both ids and falls back to an empty list when the list was not read. The plain
 * constructor takes all three values directly.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.LazyThreadSafetyMode;

@Serializable2
public final class BackupHidden {
    public static final BackupHiddenCompanion Companion = new BackupHiddenCompanion();
    public static final LazyHolder[] childSerializers;

    public final long playlistOldId;
    public final long profileOldId;
    public final List streamIds;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BackupHidden)) {
            return false;
        }
        BackupHidden other = (BackupHidden) o;
        if (playlistOldId != other.playlistOldId) {
            return false;
        }
        if (profileOldId != other.profileOldId) {
            return false;
        }
        if (!ObfuscatedStateHelpers.safeEquals(streamIds, other.streamIds)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = HashCombiner.combine(Long.hashCode(playlistOldId) * 31, 31, profileOldId);
        return streamIds.hashCode() + result;
    }

    @Override
    public final String toString() {
        return HashUtils.startBuilder(playlistOldId, "BackupHidden(playlistOldId=", ", profileOldId=").append(profileOldId).append(", streamIds=").append(streamIds)
                .append(")").toString();
    }

    static {
        SerializerLambda lazy = new SerializerLambda((byte) 11);
        // Only the third property, the list, gets a child serializer, and it is built lazily.
        // PUBLICATION mode lets concurrent threads race to build it, while all of them see one
        // published value.
        childSerializers = new LazyHolder[]{null, null, LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, lazy)};
    }

    public BackupHidden(int seen, long playlistOldId, long profileOldId, List streamIds) {
        // The low two bits of seen mark the two ids as read. For example, seen=5 gives 5&3=1, so
        // profileOldId is missing and is reported before the throw.
        if (3 != (seen & 3)) {
            PlaceholderHelper.reportMissingFields(seen, 3, BackupHiddenSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.playlistOldId = playlistOldId;
        this.profileOldId = profileOldId;
        // Bit value 4 flags the list; with seen=3 it is unset, so streamIds becomes the empty list
        // instead of the passed argument.
        if ((seen & 4) == 0) {
            this.streamIds = EmptyList.INSTANCE;
            return;
        }
        this.streamIds = streamIds;
    }

    public BackupHidden(long playlistOldId, long profileOldId, List streamIds) {
        // Throws if streamIds is null, since this constructor has no default for the list.
        streamIds.getClass();
        this.playlistOldId = playlistOldId;
        this.profileOldId = profileOldId;
        this.streamIds = streamIds;
    }
}
