/*
 * Reports whether the item list is empty while the selected category is not "__recent__"; kind 0
 * reads the selection as MoviesUiState, and any other kind reads it as BrowseUiState.
 */
package unnamed;

import java.util.List;

public final class RecentEmptyPredicate implements Refresher {

    public final byte kind;
    public final ValueHolder items;
    public final ValueHolder3 selection;

    public RecentEmptyPredicate(ValueHolder valueHolder, ValueHolder3 valueHolder3, byte kind) {
        this.kind = kind;
        this.items = valueHolder;
        this.selection = valueHolder3;
    }

    @Override // unnamed.Refresher
    public final Object check() {
        switch (this.kind) {
            case 0:
                // An empty list with the category "action" gives true; an empty list with
                // "__recent__" gives false.
                return Boolean.valueOf(((List) this.items.getValue()).isEmpty() && !y73.z(((MoviesUiState) this.selection.getValue()).selectedCategoryId, "__recent__"));
            default:
                return Boolean.valueOf(((List) this.items.getValue()).isEmpty() && !y73.z(((BrowseUiState) this.selection.getValue()).selectedCategoryId, "__recent__"));
        }
    }
}
