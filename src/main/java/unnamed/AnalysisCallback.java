/*
 * Adapts a Scope to a Function1 over a Visitor: kind 0 asks the visitor for builtins with
 * FROM_BUILTINS, and any other kind asks it for super members with WHEN_GET_SUPER_MEMBERS.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class AnalysisCallback implements Function1 {
   public final byte kind;
   public final Scope scope;

   public AnalysisCallback(Scope scope, byte kind) {
      this.kind = kind;
      this.scope = scope;
   }

   @Override
   public final Object invoke(Object input) {
      byte kind = this.kind;
      Scope scope = this.scope;
      Visitor visitor = (Visitor)input;
      switch(kind) {
      case 0:
         return visitor.visitBuiltins(scope, LookupLocation.FROM_BUILTINS);
      default:
         return visitor.visitSuperMembers(scope, LookupLocation.WHEN_GET_SUPER_MEMBERS);
      }
   }
}
