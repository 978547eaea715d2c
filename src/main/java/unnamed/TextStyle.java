package unnamed;

/** A Compose TextStyle under this name; carried by {@link ComposeValue}. */
public interface TextStyle {
}
