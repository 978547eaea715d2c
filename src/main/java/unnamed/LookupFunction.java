/*
 * Function with two behaviours chosen by $id.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class LookupFunction implements Function1 {
   public final byte $id;
   public final int id;
   public final Map map;
   public final NavSection section;

   public LookupFunction(int id, Map map, NavSection section, byte classId) {
      this.$id = classId;
      this.id = id;
      this.map = map;
      this.section = section;
   }

	@Override
	public final Object apply(Object value) {
		switch(this.$id) {
         // A null result, or one whose id differs from this.id, gives LookupOutcome.EMPTY;
         // otherwise map is read for section through getOrFail.
         case 0: {
            LookupResult result = (LookupResult)value;
            return result == null || result.id != this.id ? LookupOutcome.EMPTY : (LookupOutcome)MapPlusKt.getOrFail(this.map, this.section);
         }
         default: {
            Subscriber subscriber = (Subscriber)value;
            // Subscribes a copy carrying the same id, map and section but forced to behaviour 0,
            // so each value the subscriber delivers is checked as above.
            subscriber.subscribe(ComposeHelpers.asCallbackWrapper(new LookupFunction(this.id, this.map, this.section, (byte)0)));
            return Unit.INSTANCE;
         }
      }
   }
}
