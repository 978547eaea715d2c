package unnamed;

/** A Compose list/scroll state under this name; carried by {@link ComposeValue}. */
public interface ListState extends ChannelListState {
    /** The movies' default sort (the movies state holds its sort under this name). */
    ListState ADDED = SortKind.ADDED;
}
