package unnamed;

/** A Compose Shape under this name; carried by {@link ComposeValue}. */
public interface CornerShape extends wm6 {
}
