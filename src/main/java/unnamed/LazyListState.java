package unnamed;

/** A Compose list/scroll state under this name; carried by {@link ComposeValue}. */
public interface LazyListState {
}
