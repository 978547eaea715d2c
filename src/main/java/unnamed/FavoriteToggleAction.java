/*
 * Click handler that clears a pending state and then launches a coroutine in the view model's
 * scope to flip an item's favorite flag.
 */
package unnamed;

public final class FavoriteToggleAction implements Provider3 {
   public final FavoritesViewModel owner;
   public final int itemId;
   public final ValueHolder3 pendingState;
   public final ValueHolder3 favoriteState;

   public FavoriteToggleAction(FavoritesViewModel owner, int itemId, ValueHolder3 pendingState, ValueHolder3 favoriteState) {
      this.owner = owner;
      this.itemId = itemId;
      this.pendingState = pendingState;
      this.favoriteState = favoriteState;
   }

   @Override
   public final Object invoke() {
      // The pending holder is reset synchronously, before the asynchronous toggle starts.
      this.pendingState.setValue(null);
      // The current flag is read and negated at click time, and the coroutine gets that fixed
      // value.
      boolean newFav = !(Boolean) this.favoriteState.getValue();
      FavoritesViewModel owner = this.owner;
      CoroutineLaunch.launch(ViewModelScopes.scopeOf(owner), null, null, new SuspendToggleFavorite(owner, this.itemId, newFav, null), 3);
      return UnitValue.INSTANCE;
   }
}
