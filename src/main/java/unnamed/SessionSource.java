package unnamed;

/** A Compose Alignment as a box child's align(...) takes it (carried by {@link ComposeValue}). */
public interface SessionSource {
}
