/*
 * Suspend lambda with no captured state: b builds a fresh copy bound to the given continuation
 * through o, runs its body t on that copy and returns m88.a, while t rethrows a failed result and
 * otherwise also yields m88.a.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CreateLambdaSuspend extends lr7 implements wf2 {
   /**
    * Passes arity 1 and no continuation; o supplies a continuation for each call.
    */
   public CreateLambdaSuspend() {
      super(1, (Continuation) null);
   }

   @Override
   public final Object b(Object continuation) {
      CreateLambdaSuspend lambda = (CreateLambdaSuspend) this.o((Continuation) continuation);
      m88 unit = m88.a;
      lambda.t(unit);
      return unit;
   }

   @Override
   public final Continuation o(Continuation continuation) {
      return new CreateLambdaSuspend(1, continuation);
   }

   @Override
   public final Object t(Object result) {
      ResultChecks.throwOnFailure(result);
      return m88.a;
   }

   public CreateLambdaSuspend(int arity, Continuation continuation) {
      super(arity, continuation);
   }
}
