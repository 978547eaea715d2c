package unnamed;

/** The ContextMenuColors a context menu passes to each item's body (ScreenContentLambda kind 2), carried as a {@link ComposeValue}. */
public interface MenuColumnScope {
}
