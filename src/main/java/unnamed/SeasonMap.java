/*
 * Read-only map from seasons to episodes. The constructor wraps the given map, and AbstractMap
 * builds every read on entrySet.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/** A series' episodes by season number (SeriesDetailUiState.seasons); read-only. */
public final class SeasonMap extends AbstractMap implements ExtendedMap {
    private final Map seasons;

    public SeasonMap(Map seasons) {
        // This is a view, not a copy, so later changes to the passed map still show through.
        this.seasons = Collections.unmodifiableMap(seasons);
    }

    @Override
    public Set entrySet() {
        return seasons.entrySet();
    }
}
