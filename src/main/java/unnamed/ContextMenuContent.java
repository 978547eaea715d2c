/*
 * Renders what a basic-text context-menu provider wraps: invoke casts the untyped composer and
 * change flags, calls show and returns Unit, and show either runs the content lambda or skips it.
 */
package unnamed;

/** The content ProvideBasicTextContextMenu provides its menu state to. */
public final class ContextMenuContent implements ComposableCall {
    public final Modifier2 modifier;
    public final StateHolder menuState;
    public final ComposableLambdaImpl content;
    public final ContextMenuState menu;

    public ContextMenuContent(Modifier2 modifier, StateHolder menuState, ComposableLambdaImpl content, ContextMenuState menu, byte kind) {
        this.modifier = modifier;
        this.menuState = menuState;
        this.content = content;
        this.menu = menu;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        show(modifier, content, (Composer) composer, (Integer) changed);
        return kotlin.Unit.INSTANCE;
    }

    /** The provider's content: the wrapped content itself (a menu session draws in its own window). */
    static void show(Modifier2 modifier, ComposableLambdaImpl content, Composer composer, int changed) {
        // In Compose's scheme, (changed & 3) != 2 means inputs may differ and bit 0 forces the
        // group to run; e.g. changed = 2 gives neither, so the group can be skipped and its last
        // output kept.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Passing 0 gives the content no known argument state, so it checks its own inputs.
            content.invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
