/*
 * The ordinals are what gets stored, so reordering or inserting constants changes saved sort
 * choices.
 */
package unnamed;

/** The movies' sort order (the stored "vod_sort_" preference, by ordinal); the movies state holds it as its ListState. */
public enum SortKind implements ListState {
    NAME,
    RATING,
    YEAR,
    ADDED
}
