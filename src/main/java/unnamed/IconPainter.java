package unnamed;

/** A Compose Painter under this name; carried by {@link ComposeValue}. */
public interface IconPainter {
}
