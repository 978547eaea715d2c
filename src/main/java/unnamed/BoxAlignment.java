package unnamed;

/** A Compose runtime/ui value under this name; carried by {@link ComposeValue}. A box
 * child's align(...) takes it as its SessionSource. */
public interface BoxAlignment extends SessionSource {
}
