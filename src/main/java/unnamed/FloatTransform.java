package unnamed;

/** A float-to-float function. */
public interface FloatTransform {
    float apply(float x);
}
