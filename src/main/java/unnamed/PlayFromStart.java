/*
 * Immutable value for a request to start playback from the beginning of one item, identified by
 * its content kind, its id and a playlist id. Equality, hashing and the text form all read exactly
 * these three fields, so two instances built from the same values are interchangeable.
 */
package unnamed;

public final class PlayFromStart implements PlaybackAction {
    public final ContentKind kind;

    public final long id;

    public final long playlistId;

    public PlayFromStart(final ContentKind kind, final long id, final long playlistId) {
        this.kind = kind;
        this.id = id;
        this.playlistId = playlistId;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlayFromStart)) {
            return false;
        }
        final PlayFromStart playFromStart = (PlayFromStart)o;
        return this.kind == playFromStart.kind && this.id == playFromStart.id && this.playlistId == playFromStart.playlistId;
    }

    @Override
    public final int hashCode() {
        // The hash mixes kind and id through HashCombiner.combineLong and then adds the playlist
        // id's hash; equal objects have equal fields, so they always hash alike.
        return Long.hashCode(this.playlistId) + HashCombiner.combineLong(this.kind.hashCode() * 31, 31, this.id);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("PlayFromStart(kind=");
        sb.append(this.kind);
        sb.append(", id=");
        sb.append(this.id);
        return StringBuilderUtil.finishWithLong(sb, this.playlistId, ", playlistId=", ")");
    }
}
