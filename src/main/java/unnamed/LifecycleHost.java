package unnamed;

import androidx.lifecycle.LifecycleOwner;

/** An androidx LifecycleOwner as PlaybackLifecycle hands it on. */
public interface LifecycleHost extends LifecycleOwner {
}
