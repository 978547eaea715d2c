package unnamed;

/** A Compose value under this name; carried by {@link ComposeValue}. */
public interface CompositionValue {
}
