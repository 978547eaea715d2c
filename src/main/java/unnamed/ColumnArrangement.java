package unnamed;

/** Arrangement.Vertical under this name (carried by ComposeValue). */
public interface ColumnArrangement {
}
