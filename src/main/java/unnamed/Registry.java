/*
 * Wraps an androidx MutableIntObjectMap; put and h both store, replacing any earlier value for the
 * same key.
 */
package unnamed;

import androidx.collection.MutableIntObjectMap;

/** androidx.collection's MutableIntObjectMap under this name (the colour-space connector cache). */
public final class Registry {
    public final MutableIntObjectMap<Object> real = new MutableIntObjectMap<>();

    public void put(int key, Object value) { real.set(key, value); }

    /**
     * Returns null for a key that was never stored.
     */
    public Object b(int key) { return real.get(key); }

    public void h(int key, Object value) { real.set(key, value); }
}
