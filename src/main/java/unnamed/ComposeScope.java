package unnamed;

/** A lazy item scope as a LazyColumn/LazyRow item body receives it (the bridge's ComposeValue). */
public interface ComposeScope {
}
