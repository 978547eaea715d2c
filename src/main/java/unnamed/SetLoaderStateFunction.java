/*
 * Callback that takes a scene state and a target id, finds the matching item in the current list,
 * records a PendingFocus naming the following item's id, and then sends a select event to the
 * loader. Kind 0 reads MovieSummary items and sends SelectMovieEvent; any other kind reads
 * MovieEntry items, compares entry.movie.id and sends SelectEntryEvent.
 */
package unnamed;

import java.util.List;

public final class SetLoaderStateFunction implements kg2 {

   public final byte kind;
   public final cg3 state;
   public final ValueHolder itemsState;
   public final ValueHolder3 pendingTarget;
   public final ValueHolder3 selected;

   public SetLoaderStateFunction(cg3 loader, ValueHolder3 items, ValueHolder3 pendingTarget, ValueHolder3 selected, byte kind) {
      this.kind = kind;
      this.state = loader;
      this.itemsState = items;
      this.pendingTarget = pendingTarget;
      this.selected = selected;
   }

   @Override
   public final Object K(Object state, Object targetId) {
      byte kind = this.kind;
      m88 result = m88.a;
      // -1 marks a target that is not found, in which case nextId stays null.
      int selectedIndex = -1;
      int index = 0;
      Long nextId = null;
      ValueHolder3 selected = this.selected;
      cg3 loader = this.state;
      SceneState scene = (SceneState) state;
      long longValue = (Long) targetId;
      switch (kind) {
         case 0: {
            ValueHolder itemsState = this.itemsState;
            List items = (List) itemsState.getValue();
            for (MovieSummary movie : (List<MovieSummary>) items) {
               if (movie.id == longValue) {
                  selectedIndex = index;
                  break;
               }
               index++;
            }
            ValueHolder3 pendingTarget = this.pendingTarget;
            // The predicate is built from the items holder, the target id and pendingTarget,
            // tagged 0 for this list type.
            ItemNotInRowPredicate predicate = new ItemNotInRowPredicate(itemsState, longValue, pendingTarget, (byte) 0);
            // Example: with ids [5, 8, 9] and target 8 the index is 1, so item 2 is read and
            // nextId becomes 9; for target 9 index 3 is asked for, and nextId stays null when
            // getOrNull returns null.
            if (selectedIndex >= 0) {
               selectedIndex++;
               MovieSummary next = (MovieSummary) CollectionUtils.getOrNull(selectedIndex, items);
               if (next != null) {
                  nextId = next.id;
               }
            }
            // Focus is recorded before the event goes out, so the state already names where focus
            // should move.
            selected.setValue(new PendingFocus(predicate, nextId));
            ((wf2) loader).b(new SelectMovieEvent(longValue));
            return result;
         }
         default: {
            ValueHolder itemsState = this.itemsState;
            List items = (List) itemsState.getValue();
            for (MovieEntry entry : (List<MovieEntry>) items) {
               if (entry.movie.id == longValue) {
                  selectedIndex = index;
                  break;
               }
               index++;
            }
            ValueHolder3 pendingTarget = this.pendingTarget;
            // Same predicate, tagged 1 for the MovieEntry list.
            ItemNotInRowPredicate predicate = new ItemNotInRowPredicate(itemsState, longValue, pendingTarget, (byte) 1);
            if (selectedIndex >= 0) {
               selectedIndex++;
               MovieEntry next = (MovieEntry) CollectionUtils.getOrNull(selectedIndex, items);
               if (next != null) {
                  nextId = next.movie.id;
               }
            }
            selected.setValue(new PendingFocus(predicate, nextId));
            ((wf2) loader).b(new SelectEntryEvent(longValue));
            return result;
         }
      }
   }
}
