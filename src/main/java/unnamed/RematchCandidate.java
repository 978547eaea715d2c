/*
 * Immutable value holding a stream id with EPG channel id, name and category id, compared, hashed
 * and printed field by field.
 */
package unnamed;

public final class RematchCandidate {
    public final long streamId;
    public final String epgChannelId;
    public final String name;
    public final String categoryId;

    public RematchCandidate(long streamId, String epgChannelId, String name, String categoryId) {
        this.streamId = streamId;
        this.epgChannelId = epgChannelId;
        this.name = name;
        this.categoryId = categoryId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RematchCandidate)) return false;
        RematchCandidate that = (RematchCandidate) other;
        // The primitive id is compared before the three string fields.
        if (this.streamId != that.streamId) return false;
        if (!y73.z(this.epgChannelId, that.epgChannelId)) return false;
        if (!y73.z(this.name, that.name)) return false;
        if (!y73.z(this.categoryId, that.categoryId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from streamId's long hash times 31, e.g. streamId 5 starts at 155; epgChannelId
        // and categoryId add 0 when null.
        int result = Long.hashCode(this.streamId) * 31;
        result = HashUtils.combine((result + (this.epgChannelId == null ? 0 : this.epgChannelId.hashCode())) * 31, 31, this.name);
        return result + (this.categoryId != null ? this.categoryId.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Yields RematchCandidate(streamId=…, epgChannelId=…, name=…, categoryId=…); the closing
        // parenthesis is appended here, not by a helper.
        StringBuilder sb = vj.h(this.streamId, "RematchCandidate(streamId=", ", epgChannelId=", this.epgChannelId);
        ComposeIntrinsics.appendFields(sb, ", name=", this.name, ", categoryId=", this.categoryId);
        sb.append(")");
        return sb.toString();
    }
}
