/*
 * Callback interface whose hooks all default to doing nothing, and onEvent returns Unit.INSTANCE,
 * so implementers override only the hooks they need.
 */
package unnamed;

import kotlin.Unit;

public interface LifecycleCallbacks {
    default void start() {
    }

    default void onStop() {
    }

    default void onRelease() {
    }

    default Object onEvent(LifecycleEvent lifecycleEvent) {
        return Unit.INSTANCE;
    }
}
