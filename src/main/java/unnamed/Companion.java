/*
 * Computes how much of a movement by delta from position crosses limit, returning 0 when the move
 * stays on its side.
 */
package unnamed;

public interface Companion {
    OverscrollDefaults helper = OverscrollDefaults.INSTANCE;

    default float computeOverscroll(float delta, float position, float limit) {
        helper.getClass();

        float newPosition = position + delta;
        if (delta >= 0.0F && newPosition <= limit || delta < 0.0F && newPosition > limit) {
            return 0.0F;
        } else {
            float abs = Math.abs(delta);
            float excess = newPosition - limit;
            // Position 90, limit 100, delta 15 gives newPosition 105 and excess 5. Since 15 is not
            // below 5, the result is 5.
            return abs < Math.abs(excess) ? delta : excess;
        }
    }
}
