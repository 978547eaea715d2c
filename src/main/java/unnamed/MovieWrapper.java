/*
 * Pairs a favourite movie with the time it was favourited and compares by value over both fields,
 * so two wrappers match only when the movie and the time both match. A static helper also builds a
 * MovieItem card from a movie and its watched flag.
 */
package unnamed;

import java.util.Objects;

/** A favourite movie with the time it was added. */
public final class MovieWrapper {
    public final VodMovieEntity movie;
    public final long favAddedAt;

    public MovieWrapper(VodMovieEntity movie, long favAddedAt) {
        this.movie = movie;
        this.favAddedAt = favAddedAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MovieWrapper)) return false;
        MovieWrapper that = (MovieWrapper) other;
        // Objects.equals accepts a null movie on either side without throwing.
        return Objects.equals(movie, that.movie)
                && favAddedAt == that.favAddedAt;
    }

    @Override
    public int hashCode() {
        return Objects.hash(movie, favAddedAt);
    }

    /** A movie card with the profile's watched mark (ResultFilterFlow's rows). */
    public static MovieItem create(VodMovieEntity movie, boolean watched) {
        return new MovieItem(movie, watched);
    }
}
