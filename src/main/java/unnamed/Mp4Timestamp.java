/*
 * Immutable metadata entry holding three long values, compared and hashed field by field.
 */
package unnamed;

public final class Mp4Timestamp implements MetadataEntry {
    public final long creationTime;
    public final long modificationTime;
    public final long timescale;

    public Mp4Timestamp(long creationTime, long modificationTime, long timescale) {
        this.creationTime = creationTime;
        this.modificationTime = modificationTime;
        this.timescale = timescale;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof Mp4Timestamp)) {
            return false;
        }

        // Equal only when all three values match exactly; no timescale conversion is applied.
        return this.creationTime == ((Mp4Timestamp)other).creationTime && this.modificationTime == ((Mp4Timestamp)other).modificationTime && this.timescale == ((Mp4Timestamp)other).timescale;
    }

    @Override
    public final int hashCode() {
        // Computes ((527 + h(creation)) × 31 + h(modification)) × 31 + h(timescale), where 0x20F
        // is 527, that is 17 × 31.
        return HashUtils.hashLong(this.timescale) + (HashUtils.hashLong(this.modificationTime) + (HashUtils.hashLong(this.creationTime) + 0x20F) * 0x1F) * 0x1F;
    }

    @Override
    public final String toString() {
        return "Mp4Timestamp: creation time=" + this.creationTime + ", modification time=" + this.modificationTime + ", timescale=" + this.timescale;
    }
}
