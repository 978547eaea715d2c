/*
 * Forwards a category row's arguments to CategoryListItem, turning the modifier and composer into
 * their Compose types and passing null for the long press when the defaults mask says it was left
 * out.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A row of the live category column (see CategoryListItem) as its special rows call it
 * (CategoryColumnContent): label, count, selected, click, modifier, focus, long press (default
 * mask 64: none) and icon.
 */
public final class CategoryRow {
    private CategoryRow() { }

    @SuppressWarnings("unchecked")
    public static void render(String label, Integer count, boolean selected, Function0 onClick, Object modifier, Function0 onFocused, Function0 onLongClick, int icon,
            Object composer, int changed, int defaults) {
        // With bit 64 of defaults set, null goes on whatever onLongClick holds: defaults 64 gives
        // null, and defaults 0 passes the callback.
        CategoryListItemKt.CategoryListItem(label, count, selected, onClick, (androidx.compose.ui.Modifier) ComposeValue.real(modifier), onFocused,
                (defaults & 64) != 0 ? null : onLongClick, icon, Composer.unwrap(composer), 0);
    }
}
