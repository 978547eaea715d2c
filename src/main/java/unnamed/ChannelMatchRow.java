/*
 * Holds one channel's stream id and the four columns a rematch compares as immutable fields set by
 * the constructor; number is a boxed Integer, so it may be null.
 */
package unnamed;

/** The live_channels columns the sync's rematch compares (old and new streams of one playlist). */
public final class ChannelMatchRow {
    public final long streamId;
    public final String name;
    public final Integer number;
    public final String categoryId;
    public final String epgChannelId;

    public ChannelMatchRow(long streamId, String name, Integer number, String categoryId, String epgChannelId) {
        this.streamId = streamId;
        this.name = name;
        this.number = number;
        this.categoryId = categoryId;
        this.epgChannelId = epgChannelId;
    }
}
