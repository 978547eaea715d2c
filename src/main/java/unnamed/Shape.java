package unnamed;

/** A Compose Shape under this name; carried by {@link ComposeValue}. */
public interface Shape extends wm6 {
}
