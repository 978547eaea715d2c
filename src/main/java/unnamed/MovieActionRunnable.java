/*
 * Navigates to a movie's screen by id, using its title cleaned by ReleaseTagParser.
 */
package unnamed;

import kotlin.Unit;

public final class MovieActionRunnable implements Provider3 {
   public final byte $id;
   public final Navigator navigator;
   public final MovieInfo movie;

   public MovieActionRunnable(Navigator navigator, MovieInfo movie, byte id) {
      this.$id = id;
      this.navigator = navigator;
      this.movie = movie;
   }

	@Override
	public final Object run() {
		// Both branches build the same movie action and differ only in the last argument: 56 for
		// $id 0 and 24 for any other value.
		switch (this.$id) {
			case 0: {
				this.navigator.navigate(new NavigationAction(ActionType.MOVIE, this.movie.id, ReleaseTagParser.cleanTitle(this.movie.title), 56));
				return Unit.INSTANCE;
			}
			default: {
				MovieInfo movie = this.movie;
				this.navigator.navigate(new NavigationAction(ActionType.MOVIE, movie.id, ReleaseTagParser.cleanTitle(movie.title), 24));
				return Unit.INSTANCE;
			}
		}
	}
}
