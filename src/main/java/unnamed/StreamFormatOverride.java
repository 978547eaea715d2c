/*
 * One row of per-channel output formats, keyed by playlist and stream id, with the format text and
 * when it was last updated.
 */
package unnamed;

/** A channel_format_overrides row: the output format chosen for one live channel. */
public final class StreamFormatOverride {
    public final long playlistId;
    public final long streamId;
    public final long updatedAt;
    public final String format;

    public StreamFormatOverride(long playlistId, long streamId, long updatedAt, String format) {
        this.playlistId = playlistId;
        this.streamId = streamId;
        this.updatedAt = updatedAt;
        this.format = format;
    }
}
