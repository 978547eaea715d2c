/*
 * Converts packed color values between two color spaces by linearizing the source channels,
 * applying one precomputed 3x3 matrix, and re-encoding with the target's curve. The constructor
 * builds that matrix once from the two spaces' transforms and white points, so each convert call
 * needs only nine multiplies plus the curve evaluations. Alpha passes through untouched.
 */
package unnamed;

public final class ChromaticAdaptationConverter extends ColorTransform {
    public final float[] matrix;
    public final ColorSpaceData source;
    public final ColorSpaceData target;

    public ChromaticAdaptationConverter(ColorSpaceData colorSpaceData, ColorSpaceData colorSpaceData2) {
        super(colorSpaceData2, colorSpaceData, colorSpaceData2, null);
        float[] fArr;
        this.source = colorSpaceData;
        this.target = colorSpaceData2;
        float[] fArr2 = Illuminants.DEFAULT.matrix;
        float[] fArr3 = colorSpaceData.transform;
        ColorSpaceRef colorSpaceRef = colorSpaceData.whitePoint;
        float[] fArr4 = colorSpaceData2.inverseTransform;
        ColorSpaceRef colorSpaceRef2 = colorSpaceData2.whitePoint;
        // When both white points match, the matrix is simply the target's inverse transform times
        // the source's transform, with no adaptation step.
        if (CoroutineRunner.isSame(colorSpaceRef, colorSpaceRef2)) {
            fArr = CoroutineRunner.multiply3x3(fArr4, fArr3);
        } else {
            float[] sourceXyz = colorSpaceRef.toXyz();
            float[] targetXyz = colorSpaceRef2.toXyz();
            // adapt both spaces to the D50 white point before combining
            if (!CoroutineRunner.isSame(colorSpaceRef, DENormalization.D50)) {
                // The source transform is premultiplied by an adaptation from the source white to
                // the fixed constant white, built with the default matrix from Illuminants.
                fArr3 = CoroutineRunner.multiply3x3(CoroutineRunner.chromaticAdaptation(fArr2, sourceXyz, new float[]{0.964212F, 1.0F, 0.825188F}), fArr3);
            }
            fArr = fArr3;
            if (!CoroutineRunner.isSame(colorSpaceRef2, DENormalization.D50)) {
                // On the target side the adapted forward transform is inverted, so the final
                // product maps source values into target coordinates.
                fArr4 = CoroutineRunner.inverse3x3(CoroutineRunner.multiply3x3(CoroutineRunner.chromaticAdaptation(fArr2, targetXyz, new float[]{0.964212F, 1.0F, 0.825188F}), colorSpaceData2.transform));
            }
            fArr = CoroutineRunner.multiply3x3(fArr4, fArr);
        }
        this.matrix = fArr;
    }

    @Override // unnamed.ColorTransform
    public final long convert(long color) {
        float red = ColorLong.getRed(color);
        float green = ColorLong.getGreen(color);
        float blue = ColorLong.getBlue(color);
        float alpha = ColorLong.getAlpha(color);
        TransferCurve transferCurve = this.source.toLinear;
        float linearR = (float) transferCurve.evaluate(red);
        float linearG = (float) transferCurve.evaluate(green);
        float linearB = (float) transferCurve.evaluate(blue);
        float[] fArr = this.matrix;
        // The matrix is read column by column: output channel 0 is m0*r + m3*g + m6*b, channel 1
        // uses m1, m4 and m7, and channel 2 uses m2, m5 and m8.
        float f = (fArr[3] * linearG) + (fArr[0] * linearR);
        float f2 = linearB * fArr[6];
        float f3 = (fArr[4] * linearG) + (fArr[1] * linearR);
        float f4 = linearB * fArr[7];
        float f5 = (fArr[5] * linearG) + (fArr[2] * linearR);
        float f6 = linearB * fArr[8];
        ColorSpaceData colorSpaceData = this.target;
        TransferCurve transferCurve2 = colorSpaceData.fromLinear;
        return DENormalization.color((float) transferCurve2.evaluate(f + f2), (float) transferCurve2.evaluate(f3 + f4), (float) transferCurve2.evaluate(f5 + f6), alpha, colorSpaceData);
    }
}
