/*
 * Two final variants each wrap one record in a public field, and callers tell them apart with
 * instanceof.
 */
package unnamed;

/** An item of the merged movie/series grid: a movie or a series. */
public interface ItemEntry {
    final class Movie implements ItemEntry {
        public final MovieRecord movie;
        public Movie(MovieRecord movie) { this.movie = movie; }
    }

    final class Series implements ItemEntry {
        public final SeriesRecord series;
        public Series(SeriesRecord series) { this.series = series; }
    }
}
