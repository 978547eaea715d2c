package unnamed;

/** The channel column's focus requesters as ChannelColumnContent types them (a {@link Tint}). */
public interface Callback {
}
