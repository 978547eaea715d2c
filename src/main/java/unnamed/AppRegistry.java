/*
 * A singleton whose Observers member forwards add to the process lifecycle. It keeps no list of
 * its own, so every observer lives in ProcessLifecycleOwner's registry.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * androidx ProcessLifecycleOwner (the app's process-wide lifecycle) as R8 left the call:
 * shared.observers.add(observer) is ProcessLifecycleOwner.get().getLifecycle().addObserver.
 */
public final class AppRegistry {
    public static final AppRegistry shared = new AppRegistry();

    public final Observers observers = new Observers();

    private AppRegistry() {}

    /** The process lifecycle's observers. */
    public static final class Observers {
        public void add(LifecycleObserver observer) {
            // Lifecycle registries require addObserver on the main thread, and a new observer is
            // brought up to the current process state with the events it missed.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
        }
    }
}
