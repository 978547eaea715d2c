/*
 * Per-frame callback: each b call takes the frame time as a Long and passes it to
 * AnimationSteps.doFrame together with the state currently in holder.element, the delay, spec,
 * vector and next callback, then returns m88.a.
 */
package unnamed;

public final class TimedCollector implements wf2 {
   public final ErrorHolder holder;
   public final float delay;
   public final AnimSpec listener;
   public final AnimVector callback;
   public final wf2 next;

   public TimedCollector(ErrorHolder holder, float delay, AnimSpec listener, AnimVector callback, wf2 next) {
      this.holder = holder;
      this.delay = delay;
      this.listener = listener;
      this.callback = callback;
      this.next = next;
   }

   @Override
   public final Object b(Object value) {
      long frameTime = (Long) value;
      // The holder is read on every frame, so the latest stored state is used.
      Object state = this.holder.element;
      AnimationSteps.doFrame((AnimState) state, frameTime, this.delay, this.listener, this.callback, this.next);
      return m88.a;
   }
}
