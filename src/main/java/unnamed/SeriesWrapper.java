/*
 * Pairs a movie entity with the moment it was watched, as an immutable value: two instances are
 * equal only when the movies are equal by their own equals and the watchedAt values match, and the
 * hash is built from the same two fields.
 */
package unnamed;

import java.util.Objects;

/** A recently watched movie (the name the resume rows use). */
public final class SeriesWrapper {
    public final VodMovieEntity movie;
    public final long watchedAt;

    public SeriesWrapper(VodMovieEntity movie, long watchedAt) {
        this.movie = movie;
        this.watchedAt = watchedAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SeriesWrapper)) return false;
        SeriesWrapper that = (SeriesWrapper) other;
        // Objects.equals treats two null movies as equal, so a wrapper with no movie matches only
        // another one with no movie and the same time.
        return Objects.equals(movie, that.movie)
                && watchedAt == that.watchedAt;
    }

    @Override
    public int hashCode() {
        return Objects.hash(movie, watchedAt);
    }
}
