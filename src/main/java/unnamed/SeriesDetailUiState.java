/*
 * Holds the series detail screen's seasons, selected season and loading flag as an immutable
 * value, with equality, hash and text built field by field.
 */
package unnamed;

public final class SeriesDetailUiState {
    public final SeasonMap seasons;
    public final Integer selectedSeason;
    public final boolean loading;

    public SeriesDetailUiState(int mask) {
        // Starts with an empty season map and no selected season; loading is true only when bit 8
        // of the mask is set, so mask 8 gives true and mask 7 gives false.
        this(ExtendedMap.EMPTY, null, (mask & 8) != 0);
    }

    @Override
    public final boolean equals(Object var1) {
        if (this == var1) {
            return true;
        } else if (!(var1 instanceof SeriesDetailUiState)) {
            return false;
        } else if (!CommonUtils.areEqual(this.seasons, ((SeriesDetailUiState) var1).seasons)) {
            return false;
        } else if (!CommonUtils.areEqual(this.selectedSeason, ((SeriesDetailUiState) var1).selectedSeason)) {
            return false;
        } else {
            return this.loading == ((SeriesDetailUiState) var1).loading;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the seasons, the selected season (0 when null) and loading with factor 31,
        // covering the same fields that equals compares.
        int result = (this.seasons.hashCode() * 31 + (this.selectedSeason == null ? 0 : this.selectedSeason.hashCode())) * 31;
        return Boolean.hashCode(this.loading) + result;
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndFinish(new StringBuilder("SeriesDetailUiState(series=null, seasons=").append(this.seasons)
                .append(", selectedSeason=").append(this.selectedSeason).append(", loading="), this.loading, ")");
    }

    public SeriesDetailUiState(SeasonMap seasons, Integer selectedSeason, boolean loading) {
        this.seasons = seasons;
        this.selectedSeason = selectedSeason;
        this.loading = loading;
    }
}
