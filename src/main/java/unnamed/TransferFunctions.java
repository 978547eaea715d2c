/*
 * Exposes transfer parameter sets and functions that Compose keeps internal to ui-graphics,
 * reached by their JVM names. evaluate and evaluateInverse call the HLG OETF and EOTF.
 * evaluateAlternate and evaluateAlternateInverse call transferSt2048Oetf and transferSt2048Eotf.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

/** Compose's HLG (BT.2020 HLG) and PQ (ST 2084) transfer functions of ColorSpaces. */
public final class TransferFunctions {
    private TransferFunctions() {
    }

    /**
     * Both are read once, when the class loads. Each function takes its parameter set as an
     * argument, so callers choose which set goes with which function.
     */
    public static final TransferParameters firstParameters = ColorSpaces.INSTANCE.getBt2020HlgTransferParameters$ui_graphics_release();
    public static final TransferParameters secondParameters = ColorSpaces.INSTANCE.getBt2020PqTransferParameters$ui_graphics_release();

    public static double evaluate(TransferParameters p, double x) { return ColorSpaces.INSTANCE.transferHlgOetf$ui_graphics_release(p, x); }
    public static double evaluateInverse(TransferParameters p, double x) { return ColorSpaces.INSTANCE.transferHlgEotf$ui_graphics_release(p, x); }
    public static double evaluateAlternate(TransferParameters p, double x) { return ColorSpaces.INSTANCE.transferSt2048Oetf$ui_graphics_release(p, x); }
    public static double evaluateAlternateInverse(TransferParameters p, double x) { return ColorSpaces.INSTANCE.transferSt2048Eotf$ui_graphics_release(p, x); }
}
