/*
 * Pairs a series with the time it was favourited, and compares entries by both.
 */
package unnamed;

import java.util.Objects;

/** A favourite series with the time it was added. */
public final class FavoriteSeries {
    public final SeriesEntity series;
    public final long favAddedAt;

    public FavoriteSeries(SeriesEntity series, long favAddedAt) {
        this.series = series;
        this.favAddedAt = favAddedAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FavoriteSeries)) return false;
        FavoriteSeries that = (FavoriteSeries) other;
        // Two entries for the same series with different favAddedAt are unequal; hashCode uses the
        // same two fields, so equal objects hash alike.
        return Objects.equals(series, that.series)
                && favAddedAt == that.favAddedAt;
    }

    @Override
    public int hashCode() {
        return Objects.hash(series, favAddedAt);
    }
}
