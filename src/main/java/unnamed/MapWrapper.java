/*
 * Holds the restored map of saved states by reference and unchanged. Its keys and values are
 * untyped here.
 */
package unnamed;

import java.util.Map;

/**
 * Compose's SaveableStateHolder as its saver restores it: the saved states by key
 * (ValueConverter kind 11).
 */
public final class MapWrapper {
    public final Map savedStates;

    public MapWrapper(Map savedStates) {
        this.savedStates = savedStates;
    }
}
