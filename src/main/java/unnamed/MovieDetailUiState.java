/*
 * Immutable detail screen state made of an optional movie, a loading flag and an optional resume
 * position, with field-by-field equals, hashCode and toString.
 */
package unnamed;

public final class MovieDetailUiState {
   public final MovieSummary movie;
   public final boolean loading;
   public final Long resumeMs;

   // bit 2 of the mask switches loading on
   public MovieDetailUiState(int defaultsMask) {
      // Only the 2 bit of the mask matters: masks 2 and 3 give loading true, 0 and 1 give false,
      // and movie and resumeMs are always null here.
      this((MovieSummary) null, (defaultsMask & 2) != 0, (Long) null);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         boolean same;
         if (other instanceof MovieDetailUiState) {
            MovieDetailUiState state = (MovieDetailUiState) other;
            // y73.z compares fields that may be null; the first differing field returns false
            // early.
            if (!y73.z(this.movie, state.movie)) {
               return false;
            }

            if (this.loading != state.loading) {
               return false;
            }

            same = y73.z(this.resumeMs, state.resumeMs);
         } else {
            same = false;
         }

         if (same) {
            return true;
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      MovieSummary movie = this.movie;
      int hash;
      if (movie == null) {
         hash = 0;
      } else {
         hash = movie.hashCode();
      }

      // A null movie contributes 0 before the loading flag is mixed in through HashCombiner.
      hash = HashCombiner.combine(hash * 31, 31, this.loading);
      Long resumeMs = this.resumeMs;
      int resumeHash;
      if (resumeMs == null) {
         resumeHash = 0;
      } else {
         resumeHash = resumeMs.hashCode();
      }

      // The resume hash is added without scaling, with 0 for a null resumeMs.
      return hash + resumeHash;
   }

   @Override
   public String toString() {
      return "MovieDetailUiState(movie=" + this.movie + ", loading=" + this.loading + ", resumeMs=" + this.resumeMs + ")";
   }

   public MovieDetailUiState(MovieSummary movie, boolean loading, Long resumeMs) {
      this.movie = movie;
      this.loading = loading;
      this.resumeMs = resumeMs;
   }
}
