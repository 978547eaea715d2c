/*
 * Maps x to x^(1/exponent) in mode 0 and to x^exponent otherwise, after clamping negative inputs
 * to 0; with exponent 2, x = 9 gives 3 or 81.
 */
package unnamed;

public final class PowerFunction implements DoubleTransform {
    public final byte mode;
    public final double exponent;

    public PowerFunction(double power, byte mode) {
        this.mode = mode;
        this.exponent = power;
    }

    @Override
    public final double scale(double x) {
        switch (mode) {
            case 0:
                return Math.pow(x < 0.0d ? 0.0d : x,  1.0d / exponent);
            default:
                return Math.pow(x < 0.0d ? 0.0d : x, exponent);
        }
    }
}
