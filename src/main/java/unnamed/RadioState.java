/*
 * UI state for the radio screen. It derives stationCount, count and selectedCategory from the four
 * constructor arguments so the screen code can read them directly.
 */
package unnamed;

import java.util.List;

/** The radio screen's UI state: loading flag, categories, the selected category and its stations. */
public final class RadioState {
    public final boolean isLoading;
    public final List<MovieSummary> categories;
    /** Null for all stations. */
    public final String selectedCategoryId;
    public final List<RadioStationEntity> stations;
    public final int stationCount;
    /** The all-stations item's count (the stations listed) and the selected category (null: all), as the category item reads them. */
    public final Integer count;
    public final String selectedCategory;

    public RadioState(boolean isLoading, List<MovieSummary> categories, String selectedCategoryId, List<RadioStationEntity> stations) {
        this.isLoading = isLoading;
        this.categories = categories;
        this.selectedCategoryId = selectedCategoryId;
        this.stations = stations;
        // The size is computed once here; stations must be non-null or this throws
        // NullPointerException.
        this.stationCount = stations.size();
        // Always equal to stationCount, boxed. For example, 12 stations give stationCount 12 and
        // count 12.
        this.count = this.stationCount;
        // The same value as selectedCategoryId, so both are null when all stations are shown.
        this.selectedCategory = selectedCategoryId;
    }
}
