/*
 * Decides, for one item id, whether that item is missing from a row list held in state. A byte
 * picks one of two row kinds. Kind 0 reads CatalogEntry ids and a CatalogListState; any other kind
 * reads the item ids inside ItemWrapper entries and a MediaListState. The answer is returned as a
 * Boolean.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ItemNotInRowPredicate implements Provider3 {
    /**
     * 0 selects the CatalogEntry branch; any other value selects the ItemWrapper branch.
     */
    public final byte kind;
    public final ValueHolder rowsState;
    public final long itemId;
    public final ValueHolder3 recentState;

    public ItemNotInRowPredicate(ValueHolder holder, long j, ValueHolder3 holder3, byte b) {
        this.kind = b;
        this.rowsState = holder;
        this.itemId = j;
        this.recentState = holder3;
    }

    // False when the item is already in the rows, or when the rows are empty while the recent category is selected.
    @Override
    public final Object evaluate() {
        byte kind = this.kind;
        boolean z = true;
        ValueHolder mutableState = this.recentState;
        long j = this.itemId;
        ValueHolder snapshotStateList = this.rowsState;
        switch (kind) {
            case 0: {
                List value = (List) snapshotStateList.getValue();
                search: {
                    // A non-empty list is scanned for the id; an empty list goes straight to the
                    // category check below.
                    if (value == null || !value.isEmpty()) {
                        Iterator it = value.iterator();
                        do {
                            if (!it.hasNext()) {
                                break search;
                            }
                        } while (((CatalogEntry) it.next()).id != j);
                        // A matching id ends the evaluation at once.
                        z = false;
                        return z;
                    }
                }
                // Example: rows [] with category "__recent__" give false. Rows [] with any other
                // category, or rows that do not contain the id, give true.
                if (((List) snapshotStateList.getValue()).isEmpty() && CollectionsKt.safeEquals(((CatalogListState) mutableState.getValue()).selectedCategoryId, "__recent__")) {
                    z = false;
                }
                return z;
            }
            default: {
                // Same search as kind 0, but each id comes from the wrapper's item and the
                // category comes from MediaListState.
                List value = (List) snapshotStateList.getValue();
                search: {
                    if (value == null || !value.isEmpty()) {
                        Iterator it = value.iterator();
                        do {
                            if (!it.hasNext()) {
                                break search;
                            }
                        } while (((ItemWrapper) it.next()).item.id != j);
                        z = false;
                        return z;
                    }
                }
                if (((List) snapshotStateList.getValue()).isEmpty() && CollectionsKt.safeEquals(((MediaListState) mutableState.getValue()).selectedCategoryId, "__recent__")) {
                    z = false;
                }
                return z;
            }
        }
    }
}
