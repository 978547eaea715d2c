/*
 * One key, naming the target byte size entry of a buffer settings map.
 */
package unnamed;

/** Keys of the per-profile buffer settings maps PlaybackController builds. */
public enum BufferKeys {
    TARGET_BYTES("targetBufferBytes");

    public final String key;

    BufferKeys(String key) {
        this.key = key;
    }
}
