/*
 * Wraps a host view for autofill within a session: the constructor prepares the view, then looks
 * up its platform AutofillId.
 */
package unnamed;

import android.view.autofill.AutofillId;

public final class AutofillTarget implements Autofill {
   public final HostView view;
   public final AutofillSession session;
   public final AutofillId autofillId;

   public AutofillTarget(HostView view, AutofillSession session) {
      this.view = view;
      this.session = session;
      ViewSetup.prepareForAutofill(view);
      AutofillIdCompat compatId = AutofillIdLookup.find(view);
      AutofillId id;
      if (compatId != null) {
         id = (AutofillId)compatId.value;
      } else {
         id = null;
      }

      // A view without a resolvable id fails construction, so every instance holds a non-null
      // autofillId.
      if (id != null) {
         this.autofillId = id;
      } else {
         throw Errors.illegalState("Required value was null.");
      }
   }
}
