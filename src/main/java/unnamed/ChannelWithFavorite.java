/*
 * Immutable pair of a channel and its favorite flag. It is compared and hashed by both fields.
 */
package unnamed;

public final class ChannelWithFavorite {
    public final ChannelEntity channel;
    public final boolean isFavorite;

    public ChannelWithFavorite(ChannelEntity channel, boolean isFavorite) {
        this.channel = channel;
        this.isFavorite = isFavorite;
    }

    public final ChannelEntity getChannel() {
        return this.channel;
    }

    public final boolean isFavorite() {
        return this.isFavorite;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ChannelWithFavorite)) {
            return false;
        } else {
            ChannelWithFavorite that = (ChannelWithFavorite) other;
            // The channel is compared with its own equals first, and the flag is checked only when
            // the channels match.
            if (!this.channel.equals(that.channel)) {
                return false;
            } else {
                return this.isFavorite == that.isFavorite;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The result is channel.hashCode() * 31 plus Boolean.hashCode, which is 1231 for true and
        // 1237 for false. The same channel with the flag flipped therefore hashes differently,
        // which fits equals, since equals also requires the flags to match.
        int channelHash = this.channel.hashCode();
        return channelHash * 31 + Boolean.hashCode(this.isFavorite);
    }

    @Override
    public final String toString() {
        return "LiveChannelWithFav(channel=" + this.channel + ", isFavorite=" + this.isFavorite + ")";
    }
}
