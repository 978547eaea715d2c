/*
 * Supplies a component fixed at construction: get returns that same object on every call, and kind
 * only records which component it is.
 */
package unnamed;

import com.google.common.base.Supplier;

/**
 * The suppliers ExoPlayer.Builder keeps for its components (kind 1 load control, 2 bandwidth
 * meter, 3 track selector, 4 media source factory): each returns the component it was given.
 */
public final class ComponentFactory implements Supplier<Object> {
    public final Object component;
    public final byte kind;

    public ComponentFactory(Object component, byte kind) {
        this.component = component;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // No new instance is made per call, so every caller shares the one component.
        return component;
    }
}
