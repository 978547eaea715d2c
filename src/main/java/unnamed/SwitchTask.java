/*
 * Packs two unrelated no-argument callbacks into one class, chosen by the kind byte that each
 * constructor sets. Kind 0 reports whether a channel id is missing from the favorites snapshot,
 * but with an empty favorites list it reports false while "__recent__" is the selected category.
 * Kind 1 replaces the first queue entry whose id matches with the mapper's result, and does
 * nothing when no entry matches. target and flow are cast according to kind, so the constructor
 * used decides what types they hold.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class SwitchTask implements Provider3 {
   public final byte kind;
   public final Object target;
   public final Object flow;
   public final long channelId;

   public SwitchTask(StateHolderOwner target, long channelId, ValueHolder3 flow) {
      this.kind = 0;
      this.target = target;
      this.channelId = channelId;
      this.flow = flow;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      int index = 0;
      long channelId = this.channelId;
      Object flow = this.flow;
      Object target = this.target;
      // Only the two constructors set kind, and every value other than 0 takes the queue branch
      // below.
      switch (kind) {
         case 0: {
            StateHolderOwner owner = (StateHolderOwner) target;
            ReadableValue selection = (ValueHolder3) flow;
            ArrayList favorites = ((FavoritesSnapshot) owner.state.getValue()).items;
            if (!favorites.isEmpty()) {
               Iterator iterator = favorites.iterator();
               while (iterator.hasNext()) {
                  // A matching id returns false at once, whatever category is selected.
                  if (((ChannelId) iterator.next()).id == channelId) {
                     return false;
                  }
               }
            }
            // An empty list only counts while the recent category is not selected
            return !favorites.isEmpty()
                  || !ObfuscatedStateHelpers.safeEquals(((LiveUiState) selection.getValue()).selectedCategory, "__recent__");
         }
         default: {
            SerialTaskQueue queue = (SerialTaskQueue) target;
            ValueMapper mapper = (ValueMapper) flow;
            EntryList entries = queue.entries;
            Iterator iterator = entries.iterator();
            // index counts the entries before the match. Running off the end sets it to -1, which
            // skips the replacement.
            while (true) {
               if (!iterator.hasNext()) {
                  index = -1;
                  break;
               }
               if (((QueueEntry) iterator.next()).id == channelId) {
                  break;
               }
               index++;
            }
            if (index >= 0) {
               // The entry is replaced in place. Only the first of any duplicate ids is mapped.
               entries.set(index, mapper.apply(entries.get(index)));
            }
            return UnitValue.INSTANCE;
         }
      }
   }

   public SwitchTask(SerialTaskQueue target, ValueMapper flow, long channelId) {
      this.kind = 1;
      this.target = target;
      this.flow = flow;
      this.channelId = channelId;
   }
}
