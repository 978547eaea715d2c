package unnamed;

/** Foundation's ContextMenuScope under this name (the scope whose item(...) builds ScreenContentLambda kind 2). */
public interface MenuScope {
}
