package unnamed;

/** The channel column's channels as ChannelColumnContent types them ({@link ChannelPages}). */
public interface GroupFilterState {
}
