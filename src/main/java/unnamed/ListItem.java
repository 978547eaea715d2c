/*
 * Shows a category row by passing the label, count, selected flag, click and focus callbacks and
 * the unwrapped modifier to CategoryListItem.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** A category column's "all" item (see CategoryListItem) as the live and radio screens call it. */
public final class ListItem {
    private ListItem() { }

    /**
     * unused1, unused2, changed and defaults are never read; fixed null and zero values go in
     * their places.
     */
    @SuppressWarnings("unchecked")
    public static void show(String label, Integer count, boolean selected, Function0 onClick, Object modifier, Function0 onFocused, Object unused1, Object unused2,
            Object composer, int changed, int defaults) {
        CategoryListItemKt.CategoryListItem(label, count, selected, onClick, (androidx.compose.ui.Modifier) ComposeValue.real(modifier), onFocused, null, 0, Composer.unwrap(composer), 0);
    }
}
