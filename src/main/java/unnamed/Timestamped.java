package unnamed;

/**
 * Implemented by values that carry a timestamp.
 */
public interface Timestamped {
    long getTimestamp();
}
