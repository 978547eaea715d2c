/*
 * Pairs a movie entity with its watch time and compares the pair as a value.
 */
package unnamed;

import java.util.Objects;

/** A recently watched movie. */
public final class RecentMovie {
    public final VodMovieEntity movie;
    public final long watchedAt;

    public RecentMovie(VodMovieEntity movie, long watchedAt) {
        this.movie = movie;
        this.watchedAt = watchedAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RecentMovie)) return false;
        RecentMovie that = (RecentMovie) other;
        // Equality relies on the movie entity's own equals, so two entries match only when that
        // entity matches and the watch times are the same.
        return Objects.equals(movie, that.movie)
                && watchedAt == that.watchedAt;
    }

    @Override
    public int hashCode() {
        return Objects.hash(movie, watchedAt);
    }
}
