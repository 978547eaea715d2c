package unnamed;

// Transforms a double value.
public interface DoubleTransform {
    /**
     * Maps one double to another, for example to scale a duration.
     */
    double scale(double x);
}
