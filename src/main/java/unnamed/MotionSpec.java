/*
 * Mutable transform settings with identity defaults: no rotation, scale 1 on both axes, camera
 * distance 8, and the origin taken from k18.b.
 */
package unnamed;

public final class MotionSpec {
    public float rotation;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float cameraDistance = 8.0f;
    public long transformOrigin;

    public MotionSpec() {
        int center = k18.c;
        long origin = k18.b;
        this.transformOrigin = origin;
    }
}
