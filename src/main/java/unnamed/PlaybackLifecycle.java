/*
 * Lets implementers handle onStop with a LifecycleHost instead of a LifecycleOwner. The default
 * method converts the owner and forwards it, so only the LifecycleHost overload needs a body.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** An androidx DefaultLifecycleObserver whose onStop takes a {@link LifecycleHost}. */
public interface PlaybackLifecycle extends DefaultLifecycleObserver {
    void onStop(LifecycleHost owner);

    @Override
    default void onStop(LifecycleOwner owner) {
        // An owner that already is a LifecycleHost passes unchanged; any other owner is adapted
        // through a reference to its getLifecycle method.
        onStop(owner instanceof LifecycleHost ? (LifecycleHost) owner : owner::getLifecycle);
    }
}
