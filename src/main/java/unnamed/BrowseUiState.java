/*
 * An immutable holder of one selected category id; changing the selection means building a new
 * instance.
 */
package unnamed;

/** The series browse screen's state: the selected category ("__recent__" for the recent pseudo-category). */
public final class BrowseUiState {
    public final String selectedCategoryId;

    public BrowseUiState(String selectedCategoryId) {
        this.selectedCategoryId = selectedCategoryId;
    }
}
