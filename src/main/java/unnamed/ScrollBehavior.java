/*
 * Scroll behaviour contract in which visibility and enabled default to true, while implementers
 * supply completion, delta scaling and suspending animation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface ScrollBehavior {
	
	public default boolean isVisible() {
		return true;
	}
	
	public default boolean isEnabled() {
		return true;
	}

   boolean isFinished();

   float scaleDelta(float delta);
   
   Object animateTo(ScrollPriority scrollSpec, SuspendFunction2 patch, ContinuationImpl continuation);
}
