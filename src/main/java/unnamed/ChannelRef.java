package unnamed;

/** The channel column's type-to-search state as ChannelColumnContent types it (LiveScreenKt's ChannelSearchState). */
public interface ChannelRef {
}
