package unnamed;

import java.util.Map;

/**
 * Raw Map type, so keys and values are untyped and callers must cast.
 */
public interface ExtendedMap extends Map, MapExtension {
    /** The empty season map (SeriesDetailUiState's start). */
    SeasonMap EMPTY = new SeasonMap(java.util.Collections.emptyMap());

}
